/*
 * Base class for logic objects that fans each result out, as a Message, to every Handler in a
 * shared list. Callers add and remove handlers. Adding the same handler twice makes it receive
 * every result twice, and each remove takes out only one of those entries.
 */
package okaa.com.baselibrary.framework.logic;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 逻辑层基类：结果以 Message 发给登记的 Handler。
 */
public abstract class BaseLogic implements ILogic {
    private final List<Handler> mHandlers = new ArrayList<>();

    public void addHandler(Handler handler) {
        mHandlers.add(handler);
    }

    public void removeHandler(Handler handler) {
        mHandlers.remove(handler);
    }

    protected void sendMessage(int what, Object obj) {
        for (Handler handler : mHandlers) {
            // Each handler gets its own Message carrying the same what and obj, delivered on that
            // handler's looper thread.
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
