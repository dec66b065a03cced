// Stand-in for Guava's ListenableFuture, on CompletableFuture: a listener runs on its executor once done.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ListenableTask extends CompletableFuture<Object> {
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return (CompletableFuture<U>) (CompletableFuture<?>) new ListenableTask();
    }
}
