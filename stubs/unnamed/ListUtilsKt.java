// Stand-in for kotlin-stdlib's list helpers (CollectionsKt) under the name the app calls.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtilsKt {
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
