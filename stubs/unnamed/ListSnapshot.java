// Stand-in for the library's ImmutableList.copyOf.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListSnapshot {
    public static <E> List<E> copyOf(Collection<? extends E> items) {
        // Nulls pass here; ImmutableList.copyOf rejects them.
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
