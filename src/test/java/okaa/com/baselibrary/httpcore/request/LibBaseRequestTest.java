/*
 * Checks LibBaseRequest's two body formats on one subclass. The form body holds only the non-null
 * scalar values its getters expose, joined with '&'. The JSON body also carries the list, and
 * leaves out the request flags even though isRequestNetwork is still true on the object.
 */
package okaa.com.baselibrary.httpcore.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The request-body rules every server call rests on. */
public class LibBaseRequestTest {

    /**
     * A public static class whose getters expose phone, type and ids; note is null and has no
     * getter.
     */
    public static class PlainRequest extends LibBaseRequest {
        private String phone = "13800000000";
        private Integer type = 2;
        private String note = null;
        private List<String> ids = Arrays.asList("a", "b");

        public String getPhone() { return phone; }
        public Integer getType() { return type; }
        public List<String> getIds() { return ids; }
    }

    @Test
    public void formBodySkipsNullsAndListsAndJoinsWithAmpersand() {
        // Field order follows the getters as read, and the ids list is absent from the form body.
        assertEquals("phone=13800000000&type=2", new PlainRequest().fetchPostWithoutJSON());
    }

    @Test
    public void jsonBodyLeavesOutTheTransientFlags() {
        JSONObject json = JSON.parseObject(new PlainRequest().fetchPost());
        assertEquals("13800000000", json.getString("phone"));
        assertEquals(2, json.getIntValue("type"));
        assertEquals(2, json.getJSONArray("ids").size());
        assertFalse(json.containsKey("isRequestNetwork"));
        assertFalse(json.containsKey("isRequestFromCache"));
        // The flag is true on the object yet absent from the JSON above, so it is left out on
        // purpose, not because it is unset.
        assertTrue(new PlainRequest().isRequestNetwork);
    }
}
