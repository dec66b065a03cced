// Stand-in for RecyclerView's prefetch registry: the positions that its GapWorker is to prefetch.
package unnamed;

public final class PrefetchRegistry {
    /** Number of entries and their positions. */
    public int count;
    public int[] prefetchArray;
}
