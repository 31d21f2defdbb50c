/*
 * Runs Runnables later or repeatedly, either on a java.util.Timer or on a TimerThread, and returns
 * the Timer or thread as a plain Object handle that cancel accepts. A null handle means nothing
 * was scheduled. SimpleTimerTask wraps putTimerTask so that subclasses only implement onTick.
 */
package okaa.com.baselibrary.utils;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtil {

    /**
     * Handles of any other type, and null, are ignored.
     */
    public static void cancel(Object task) {
        if (null != task) {
            if (task instanceof Timer) {
                ((Timer) task).cancel();
            } else if (task instanceof TimerThread) {
                ((TimerThread) task).cancel();
            }
        }
    }

    /**
     * 延迟一次性异步执行Runnable
     */
    public static Object putDelayTask(final Runnable r, long delay) {
        Object obj = null;

        // A null Runnable or a negative delay returns null without scheduling anything.
        if (null != r && delay >= 0) {
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } finally {
                        timer.cancel();
                    }
                }
            };

            try {
                // Each call starts a new Timer with its own thread. It is stopped when the
                // task finishes, or earlier by cancel.
                timer.schedule(task, delay);
                obj = timer;
            } catch (Exception ex) {
            }
        }

        return obj;
    }
    
    /**
     * 定时异步执行Runnable(回调执行在同一线程)
     */
    public static Object putTimerTask(final Runnable r, long delay, long period) {
        Object obj = null;

        // Period must be positive. Timer.schedule with a period repeats with fixed delay, timing
        // each wait from the actual start of the previous run, and all runs share the Timer's one
        // thread.
        if (null != r && delay >= 0 && period > 0) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    r.run();
                }
            };

            try {
                Timer timer = new Timer();
                timer.schedule(task, delay, period);
                obj = timer;
            } catch (Exception ex) {
            }
        }

        return obj;
    }

    /**
     * 定时异步执行Runnable(回调方法在另一独立的线程)
     */
    public static Object putTimerThreadTask(Runnable r, long delay, long period) {
        Object obj = null;

        if (null != r && delay >= 0 && period > 0) {
            // Unlike putTimerTask, this returns an already started TimerThread, which stops on its
            // own cancel or on TimerUtil.cancel.
            TimerThread timer = new TimerThread(r, delay, period);
            timer.start();
            obj = timer;
        }

        return obj;
    }

    public static class TimerThread extends Thread {
        private long delay;
        private long period;
        private boolean isRunning;
        private Runnable runnable;

        public TimerThread(Runnable runnable, long delay, long period) {
            super();

            isRunning = true;
            this.runnable = runnable;
            this.delay = delay;
            this.period = period;
        }

        /**
         * Only clears the flag. A run in progress completes, and the thread exits after its
         * current sleep without running again.
         */
        public void cancel() {
            isRunning = false;
        }

        public boolean isRunning() {
            return isRunning;
        }

        @Override
        public void run() {
            try {
                do {
                    if (delay < 0 || period < 0) {
                        break;
                    }

                    // With delay 0 the first run waits one full period. With delay 100 and period
                    // 1000, runs fall near 100, 1100 and 2100 ms, plus each run's own duration,
                    // because each sleep starts after the run before it.
                    if (delay > 0) {
                        sleep(delay);

                        if (isRunning) {
                            doTask();
                        }
                    }

                    while (isRunning) {
                        sleep(period);

                        if (isRunning) {
                            doTask();
                        }
                    }
                } while (false);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Runs on every exit, including after an interrupt during sleep or an exception
                // from the Runnable, so isRunning then reports false.
                isRunning = false;
            }
        }

        private void doTask() {
            if (null != runnable) {
                runnable.run();
            }
        }
    }

    /**
     * Subclasses implement onTick. start schedules it with putTimerTask and keeps the Timer so
     * that cancel can stop it; cancel before start does nothing because the handle is still null.
     */
    public abstract static class SimpleTimerTask {
        private Object object;
        
        private long delay;
        private long period;

        public SimpleTimerTask(long delay, long period) {
            this.delay = delay;
            this.period = period;
        }

        synchronized public void start() {
            object = TimerUtil.putTimerTask(new Runnable() {
                
                @Override
                public void run() {
                    onTick();
                }
            }, delay, period);
        }

        public void cancel() {
            TimerUtil.cancel(object);
        }

        public abstract void onTick();
    }
}
