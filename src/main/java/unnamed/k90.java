package unnamed;

import kotlin.jvm.functions.Function0;

public final class k90 extends LazyValue {
    public k90(Function0<?> initializer) {
        super(initializer);
    }

    public final Object a() {
        return getValue();
    }
}
