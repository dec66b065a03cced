// Stand-in for RecyclerView's LayoutManager: the scrolling it allows and does.
package unnamed;

public abstract class ScrollLayout {
    public abstract boolean canScrollHorizontally();

    public abstract boolean canScrollVertically();

    /** Scrolls by up to dx and returns the distance scrolled. */
    public abstract int scrollHorizontallyBy(int dx);

    public abstract int scrollVerticallyBy(int dy);
}
