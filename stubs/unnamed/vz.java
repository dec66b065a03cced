// Stand-in for AndroidX's lifecycleScope extension: one main-thread scope per fragment
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

public final class vz {
    private static final Map<Object, LifecycleCoroutineScopeImpl> scopes = new WeakHashMap<>();

    public static synchronized LifecycleCoroutineScopeImpl f(Object fragment) {
        return scopes.computeIfAbsent(fragment, k -> new LifecycleCoroutineScopeImpl());
    }
}
