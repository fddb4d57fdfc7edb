/*
 * Builds an executor service from a given thread factory and settings.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newExecutor(ThreadFactory threadFactory, ExecutorSettings executorSettings);
}
