// Stand-in for AndroidX ViewCompat's static state.
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap tags = new WeakHashMap();
}
