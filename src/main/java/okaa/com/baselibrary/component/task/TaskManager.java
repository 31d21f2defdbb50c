/*
 * Runs ITask objects on a fixed-size thread pool built in the constructor, and runTask queues a
 * task for the next free thread. shutdown lets queued tasks finish, while shutdownNow interrupts
 * running tasks and drops queued ones.
 */
package okaa.com.baselibrary.component.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskManager {

    protected ExecutorService mExecutor;

    public TaskManager(int poolSize) {
        mExecutor = Executors.newFixedThreadPool(poolSize);
    }

    public TaskManager(int poolSize, final String threadPrefix) {
        ThreadFactory mThreadFactory = new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                // Names threads prefix1, prefix2 and so on; the atomic counter keeps numbers
                // unique even if threads are created concurrently.
                return new Thread(r, threadPrefix + mCount.getAndIncrement());
            }
        };

        mExecutor = Executors.newFixedThreadPool(poolSize, mThreadFactory);
    }

    public void runTask(ITask task) {
        mExecutor.execute(task);
    }

    public void shutdown() {
        mExecutor.shutdown();
    }

    public void shutdownNow() {
        mExecutor.shutdownNow();
    }


}
