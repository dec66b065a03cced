// Stand-in for the suppressed-exception support check: the platform API level (Throwable.addSuppressed is there from 19).
package unnamed;

import android.os.Build;

public final class SuppressedExceptionSupport {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;
}
