/*
 * Posts runnables to the main thread's queue, so each one runs later, in posting order, even when
 * it is posted from the main thread.
 */
package com.prilevio.tmkj.teeth.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程执行任务
 */
public class AsyncRun {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void run(Runnable r) {
        handler.post(r);
    }
}
