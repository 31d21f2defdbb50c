/*
 * begin sends a BeginRequest, and its callback routes the outcome through the parent's
 * dealResponseAtResponse.
 */
package okaa.com.baselibrary.httpcore.logic;

import okaa.com.baselibrary.framework.api.resp.IRequestCallBack;
import okaa.com.baselibrary.framework.api.resp.Response;
import okaa.com.baselibrary.httpcore.api.BeginRequest;
import okaa.com.baselibrary.httpcore.api.BeginResult;

public class UserLogic extends CarLifeBaseLogic implements IUserLogic {

    @Override
    public void begin() {
        BeginRequest request = new BeginRequest(new IRequestCallBack<BeginResult>() {
            @Override
            public void onResponse(Response.Event event, Response.Result result, BeginResult object) {
                // 65537 is the id sent on success and 65538 the id sent on failure, following the
                // parent's rules for events and result codes.
                dealResponseAtResponse(event, result, object,
                        65537, 65538);
            }
        });
        // The callback is attached when the request is built, so it is already in place before
        // exec runs.
        request.exec();
    }
}
