/*
 * Wraps a kotlin Lazy so Java callers get a value computed once, on the first getValue call; the
 * second constructor defers a dimension supplier's getDimensionPx.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value made on first use by kotlin's lazy. */
public class LazyValue {
    private final Lazy<Object> lazy;

    public LazyValue(Function0<?> initializer) {
        lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    public LazyValue(DimensionSupplier supplier) {
        this((Function0<Object>) supplier::getDimensionPx);
    }

    public final Object getValue() {
        return lazy.getValue();
    }
}
