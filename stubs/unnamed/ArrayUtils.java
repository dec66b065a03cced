// Stand-in for kotlin-stdlib's ArraysKt.asList under the name the app calls.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
