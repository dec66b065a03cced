// Stand-in for the measurement library's persisted state: the newest trigger timestamp seen per source.
package unnamed;

import android.util.SparseArray;

public final class PersistedState {
    private final SparseArray<Long> lastTimestamps = new SparseArray<>();

    public SparseArray<Long> getLastTimestamps() {
        return lastTimestamps;
    }
}
