/*
 * Keeps a process-wide stack of the activities that opted in, so code can check whether a page
 * class is open or close every page of a class.
 */
package com.prilevio.tmkj.teeth.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用Activity栈管理：BaseACActivity按isNeedAddToStack()决定是否入栈。
 */
public class AppManager {

    private static AppManager instance;

    private Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    /**
     * Creates the single instance on first use; synchronized so two threads cannot each create
     * one.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈中是否有该类的Activity
     */
    public boolean isHadActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Matches the exact class only, so a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束栈中该类的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy so removing from the stack does not break the iteration. When finished
        // activities later call removeActivity from onDestroy, there is nothing left to remove.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }
}
