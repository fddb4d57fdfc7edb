/*
 * Holds a process-wide ExecutorFactory that callers read through getFactory; by default it builds
 * single-thread pools, and the field can be reassigned to swap in another factory.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {
    public static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    /**
     * Volatile so a factory assigned on one thread is seen by later getFactory calls on others.
     */
    public static volatile ExecutorFactory factory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return factory;
    }

    public static class DefaultExecutorFactory implements ExecutorFactory {
        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, ExecutorSettings executorSettings) {
            // With one thread, tasks on each returned executor run one at a time in submission
            // order.
            return createPool(1, threadFactory, executorSettings);
        }

        // Fixed-size pool whose idle threads, core ones included, end after 60 seconds.
        public ExecutorService createPool(int n, ThreadFactory threadFactory, ExecutorSettings executorSettings) {
            // The unbounded queue holds new tasks while all n threads are busy, and n below 1
            // makes this constructor throw.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(n, n, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize the pool
            // or change its timeout.
            return Executors.unconfigurableExecutorService(executor);
        }

    }

}
