package unnamed;

import kotlin.jvm.functions.Function0;

public final class ReceiverHolder extends LazyValue {
    public ReceiverHolder(Function0<?> initializer) {
        super(initializer);
    }

    public final Object get() {
        return getValue();
    }
}
