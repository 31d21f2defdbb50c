/*
 * Maps each logic interface to one implementation. A subclass registers pairs in init, which the
 * constructor calls, and callers look them up with getLogic.
 */
package okaa.com.baselibrary.framework.logic;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 按接口登记逻辑层实现。
 */
public abstract class BaseLogicBuilder {
    private final Map<Class<? extends ILogic>, ILogic> mLogics = new HashMap<>();

    public BaseLogicBuilder(Context context) {
        // init runs before any subclass field initializer or constructor body, so it must not rely
        // on subclass fields; mLogics is already created.
        init(context);
    }

    protected abstract void init(Context context);

    protected void registerLogic(Class<? extends ILogic> clazz, ILogic logic) {
        mLogics.put(clazz, logic);
    }

    @SuppressWarnings("unchecked")
    public <T extends ILogic> T getLogic(Class<T> clazz) {
        // Returns null for an unregistered class, and the latest logic when a class was registered
        // twice.
        return (T) mLogics.get(clazz);
    }
}
