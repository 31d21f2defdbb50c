/*
 * Checks the form bodies two requests build. A token request adds sign and timestamp after its own
 * fields, and the SMS request signs with the phone number in place of a token.
 */
package com.prilevio.tmkj.teeth.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.MD5Util;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The token fields that every signed server call adds to its form body. */
@RunWith(RobolectricTestRunner.class)
public class BaseTokenRequestTest {

    /**
     * Splits on & and on the first = of each pair, and keeps insertion order so key order can be
     * asserted. Values stay URL-encoded, and a pair with no = makes substring throw.
     */
    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            m.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return m;
    }

    @Test
    public void tokenRequestPostsItsFieldsThenSignOverPathTokenAndTime() {
        ApplicationLoginInfo.getInstance().setToken("tok");
        AddBlogBrowseRequest request = new AddBlogBrowseRequest("m1", "a9");
        assertTrue(request.fetchUrl().startsWith("https://"));
        Map<String, String> m = form(request.fetchPostWithoutJSON());

        assertEquals("[memberId, aid, sign, timestamp]", m.keySet().toString());
        assertEquals("m1", m.get("memberId"));
        // sign is the upper-case MD5 of path + token + timestamp, here
        // "/api/blogArticle/addBlogBrowse" + "tok" + the posted timestamp. Backend's sign check
        // uses the same formula.
        assertEquals(MD5Util.getMd5("/api/blogArticle/addBlogBrowse" + "tok" + m.get("timestamp")).toUpperCase(), m.get("sign"));
    }

    @Test
    public void smsRequestSignsWithThePhoneInsteadOfAToken() {
        Map<String, String> m = form(new GenerateRequest("86", "13800138000").fetchPostWithoutJSON());

        assertTrue(m.keySet().containsAll(java.util.Arrays.asList("areaCode", "telephone", "sign", "timestamp")));
        assertEquals(MD5Util.getMd5("/api/smscode/generate" + "13800138000" + m.get("timestamp")).toUpperCase(), m.get("sign"));
    }
}
