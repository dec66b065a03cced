// Stand-in for AndroidX's lifecycleScope extension: one main-thread scope per fragment, cancelled at its destroy
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlinx.coroutines.CoroutineScopeKt;

public final class vz {
    private static final Map<Object, LifecycleCoroutineScopeImpl> scopes = new WeakHashMap<>();

    /**
     * Unlike AndroidX, the scope is not tied to the fragment's lifecycle.
     */
    public static synchronized LifecycleCoroutineScopeImpl f(Object fragment) {
        return scopes.computeIfAbsent(fragment, k -> new LifecycleCoroutineScopeImpl());
    }

    static synchronized void cancel(Object fragment) {
        LifecycleCoroutineScopeImpl scope = scopes.remove(fragment);
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
    }
}
