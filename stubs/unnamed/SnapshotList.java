// Stand-in for the library's empty ImmutableList.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SnapshotList {
    public static final List EMPTY = Collections.emptyList();
}
