/*
 * Prints each command-line argument as a separate task on an executor from the provider's current
 * factory.
 */
import app.executor.ExecutorProvider;
import app.executor.ExecutorSettings;
import java.util.concurrent.*;

public class Example {
    public static void main(String[] args) {
        ExecutorService executor = ExecutorProvider.getFactory().newExecutor(Executors.defaultThreadFactory(), new ExecutorSettings());
        for (String word : args) {
            executor.execute(() -> System.out.println(word));
        }
        // Lets queued tasks finish while refusing new ones.
        executor.shutdown();
    }
}
