// Stand-in for the config library's shared lambdas: DEFAULT_NAME names a config after the app's package,
// FALLBACK turns a failed fetch into no result.
package unnamed;

import android.content.Context;

public final class SharedFunctions implements RequestInfo {
    public static final SharedFunctions DEFAULT_NAME = new SharedFunctions(true);
    public static final SharedFunctions FALLBACK = new SharedFunctions(false);
    private final boolean returnsPackageName;

    private SharedFunctions(boolean returnsPackageName) {
        this.returnsPackageName = returnsPackageName;
    }

    @Override
    public Object apply(Object input) {
        return returnsPackageName ? ((Context) input).getPackageName() : null;
    }
}
