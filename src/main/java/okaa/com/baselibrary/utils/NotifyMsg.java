/*
 * Delivers (what, obj) to a listener after a delay through a Handler bound to the Looper of the
 * thread that built the object, so the constructor must run on a thread with a Looper.
 */
package okaa.com.baselibrary.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public class NotifyMsg {
    private NotifyHandler mHandler;
    private NotifyMsgListener mListener;
    private Message msgNotify;

    public NotifyMsg(NotifyMsgListener l) {
        mListener = l;
        mHandler = new NotifyHandler();
    }

    public void putMsg(int what, Object obj) {
        putMsg(what, 5 * 1000, obj);
    }

    public void putMsg(int what, long delay, Object obj) {
        // While the last queued message is still pending, messages with this what are removed. So
        // putMsg(1, a) followed by putMsg(1, b) within the delay delivers only b.
        if (null != msgNotify && (msgNotify.getWhen() - SystemClock.uptimeMillis()) > 0) {
            mHandler.removeMessages(what);
        }

        msgNotify = mHandler.obtainMessage(what, obj);
        mHandler.sendMessageDelayed(msgNotify, delay);
    }

    @SuppressLint("HandlerLeak")
    private class NotifyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != mListener) {
                mListener.onNotifyMsg(msg.what, msg.obj);
            }
        }
    }

    public interface NotifyMsgListener {
        public void onNotifyMsg(int what, Object obj);
    }
}
