// Stand-in for the reflective Throwable helpers: Throwable.addSuppressed, or null where the runtime lacks it.
package unnamed;

import java.lang.reflect.Method;

public final class ThrowableExt {
    public static final Method addSuppressed = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
