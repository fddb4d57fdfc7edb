/*
 * Checks that getFactory follows the swappable factory field, that the default factory's executor
 * runs tasks in submission order on one thread, and that a two-thread pool queues extra tasks
 * instead of adding threads.
 */
package app.executor;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class ExecutorProviderTest {
    private final AtomicInteger threads = new AtomicInteger();
    /**
     * Counts created threads; JUnit makes a fresh instance per test, so each test starts at zero.
     */
    private final ThreadFactory threadFactory = r -> new Thread(r, "thread-" + threads.incrementAndGet());

    @Test
    public void getFactoryReturnsFactoryInUse() {
        assertSame(ExecutorProvider.DEFAULT_FACTORY, ExecutorProvider.getFactory());
        ExecutorProvider.factory = (t, s) -> null;
        assertSame(ExecutorProvider.factory, ExecutorProvider.getFactory());
        // Restores the default so other tests use the real factory.
        ExecutorProvider.factory = ExecutorProvider.DEFAULT_FACTORY;
    }

    @Test
    public void newExecutorRunsTasksInOrderOnOneThread() throws Exception {
        ExecutorService executor = ExecutorProvider.getFactory().newExecutor(threadFactory, new ExecutorSettings());
        List<Integer> order = new Vector<>();
        for (int task : List.of(0, 1, 2)) {
            executor.execute(() -> order.add(task));
        }
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(List.of(0, 1, 2), order);
        assertEquals(1, threads.get());
    }

    @Test
    public void createPoolQueuesTasksBeyondN() throws Exception {
        ExecutorService pool = new ExecutorProvider.DefaultExecutorFactory().createPool(2, threadFactory, new ExecutorSettings());
        CountDownLatch submitted = new CountDownLatch(1);
        for (int i = 0; i < 5; i++) {
            // Tasks block on the latch, keeping all five outstanding while the pool decides
            // whether to queue them or add threads.
            pool.submit(() -> submitted.await(5, TimeUnit.SECONDS));
        }
        submitted.countDown();
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(2, threads.get());
    }
}
