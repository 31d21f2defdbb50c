/*
 * Types passed to IRequestCallBack: Event names the outcome, and Result carries an Error kind, a
 * code, a message and a cause.
 */
package okaa.com.baselibrary.framework.api.resp;

public class Response {
    public static class Result {
        public Error error;
        /**
         * Holds the HTTP status (-1 if none) on Volley errors, and the body code on the success
         * and expire paths.
         */
        public int code;
        public String msg;
        public Throwable t;

        public Result(Error error, int code, String msg, Throwable t) {
            this.error = error;
            this.code = code;
            this.msg = msg;
            this.t = t;
        }
    }

    public static enum Event {
        START,// 请求开始
        PROGRESS,// 请求进度
        SUCCESS,// 请求成功
        ERROR,// 请求错误
        CANCEL,// 请求取消
    }

    public static enum Error {
        Unknown,//未知错误
        TimeoutError,//响应超时
        AuthFailureError,//授权认证失败，一般是登录过期或权限不足
        ServerError,//服务端错误
        ClientError,//客户端错误
        NetworkError,//网络错误
        ParseError//客户端解析失败
    }
}
