// Stand-in for kotlin-stdlib's StringsKt.replace under the name the app calls.
package unnamed;

import kotlin.text.StringsKt;

public final class Strings {
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
