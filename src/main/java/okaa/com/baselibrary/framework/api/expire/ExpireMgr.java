/*
 * Collects requests whose bodies came back with the expire code and settles them together.
 * addExpireRequest queues one and starts execute when no round is running. execute goes straight
 * to onError, which hands each queued request its stored event and Result with null data and then
 * clears the list. onSuccess would instead re-run each request with exec.
 */
package okaa.com.baselibrary.framework.api.expire;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.utils.Logger;

public class ExpireMgr {
    private static final String TAG = "ExpireMgr";
    private static ExpireMgr mInstance;
    protected List<ExpireRequest<?>> expireList = new ArrayList<>();
    private boolean isLogining;

    public static ExpireMgr getInstance() {
        if (mInstance == null) {
            mInstance = new ExpireMgr();
        }
        return mInstance;
    }

    private ExpireMgr() {
    }

    /**
     * @param request see {@link ExpireRequest}
     */
    public void addExpireRequest(ExpireRequest<?> request) {
        // ExpireRequest does not override equals, so this only skips the very same object being
        // added twice.
        if (!expireList.contains(request)) {
            expireList.add(request);
        }
       Logger.d(TAG,"expire request size = " + expireList.size());
        if (!isLogining) {
            isLogining = true;
            execute();
        }
    }

    public void execute() {
        Logger.d(TAG,"expire login start");

        // 直接按登录失败处理，回调所有等待中的请求
        onError();
    }

    protected void onError() {
        isLogining = false;
        for (ExpireRequest<?> req : expireList) {
            req.callback.onResponse(req.event, req.result, null);
        }
        expireList.clear();
    }

    protected void onSuccess() {
        isLogining = false;
        for (ExpireRequest<?> req : expireList) {
            req.request.exec();
        }
        expireList.clear();
    }
}
