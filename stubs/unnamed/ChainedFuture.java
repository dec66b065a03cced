// Stand-in for Guava's transform future: applies a function to the input's value on an executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Function;

public final class ChainedFuture {
    public static ListenableTask transform(ListenableTask input, Function<Object, Object> function, Executor executor) {
        return (ListenableTask) input.thenApplyAsync(function, executor);
    }
}
