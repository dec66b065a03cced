// Stand-in for Guava's catching future: the input's value, or the fallback's answer to its failure.
package unnamed;

import java.util.function.Function;

public final class FallbackFuture extends ListenableTask implements Runnable {
    private final ListenableTask input;
    private final Function<Object, Object> fallback;

    public FallbackFuture(ListenableTask input, Function<Object, Object> fallback) {
        this.input = input;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        try {
            complete(input.join());
        } catch (RuntimeException e) {
            // Failures reach the fallback unfiltered, whereas Guava's catching handles only its
            // given exception type.
            try {
                complete(fallback.apply(e.getCause() != null ? e.getCause() : e));
            } catch (RuntimeException fallbackFailure) {
                completeExceptionally(fallbackFailure);
            }
        }
    }
}
