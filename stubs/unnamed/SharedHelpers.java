// Stand-in for shared library helpers: kotlin's Result failure check and Guava's rejection-propagating executor.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SharedHelpers {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Executor rejectionPropagatingExecutor(Executor executor, CompletableFuture<?> future) {
        return task -> {
            try {
                executor.execute(task);
            } catch (RejectedExecutionException e) {
                // Unlike Guava, rejections the task itself throws also fail the future.
                future.completeExceptionally(e);
            }
        };
    }
}
