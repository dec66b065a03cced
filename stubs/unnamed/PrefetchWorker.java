// Stand-in for RecyclerView's GapWorker: prefetches the items that the next frame of a scroll needs.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface PrefetchWorker {
    void schedulePrefetch(RecyclerView view, int dx, int dy);
}
