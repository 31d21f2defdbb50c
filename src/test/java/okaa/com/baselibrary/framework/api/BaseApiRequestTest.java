/*
 * Builds a GET request and a form POST with the constructors that take no result class, and runs
 * exec on each. There are no assertions, so the test passes as long as neither build nor exec
 * throws.
 */
package okaa.com.baselibrary.framework.api;

import com.android.volley.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okaa.com.baselibrary.ex.VolleyMgr;

/** The library's API calls, built with the constructors that take no result class. */
@RunWith(RobolectricTestRunner.class)
public class BaseApiRequestTest {

    @Test
    public void callsWithoutAResultClassAreStillSent() {
        // VolleyMgr is initialised with the Robolectric application before either request runs.
        VolleyMgr.init(RuntimeEnvironment.getApplication());
        new BaseApiRequest<Object>() {
            @Override
            protected int getReqMethod() {
                return Request.Method.GET;
            }

            @Override
            protected String getReqUrl() {
                return "http://api.brushcare.example/begin";
            }

            // An empty body here means the GET adds no headers or parameters.
            @Override
            protected void buildReqHeaderAndParams() {
            }
        }.exec();
        new BaseApiFormRequest<Object>() {
            @Override
            protected int getReqMethod() {
                return Request.Method.POST;
            }

            @Override
            protected String getReqUrl() {
                return "http://api.brushcare.example/begin";
            }

            @Override
            protected void buildReqHeaderAndParams() {
                // One plain form field, so the POST has a body.
                addParam("note", "plain");
            }
        }.exec();
    }
}
