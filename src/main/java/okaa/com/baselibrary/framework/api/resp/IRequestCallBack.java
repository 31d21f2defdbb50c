/*
 * One callback for every outcome; the data argument is null on errors.
 */
package okaa.com.baselibrary.framework.api.resp;

public interface IRequestCallBack<T> {
    void onResponse(Response.Event event, Response.Result result, T t);
}
