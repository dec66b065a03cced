// Stand-in for AndroidX RecyclerView: the members its fling runner (ViewFlinger) calls, on a plain ViewGroup.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import java.util.ArrayList;

import unnamed.PrefetchRegistry;
import unnamed.PrefetchWorker;
import unnamed.ScrollInterpolator;
import unnamed.ScrollLayout;

public class RecyclerView extends ViewGroup {
    public static final ScrollInterpolator quinticInterpolator = new ScrollInterpolator();
    public EdgeEffect leftGlow, topGlow, rightGlow, bottomGlow;
    public ScrollLayout layout;
    public Object adapter;
    public final ArrayList itemDecorations = new ArrayList();
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollStepConsumed = new int[2];
    public PrefetchWorker gapWorker;
    public final PrefetchRegistry prefetchRegistry = new PrefetchRegistry();
    public int scrollState;

    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Lays out nothing; RecyclerView places children through its layout manager.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public boolean awakenScrollBars() {
        return super.awakenScrollBars();
    }

    /**
     * The type is ignored here and in the other nested calls; RecyclerView tracks touch and
     * non-touch nesting apart.
     */
    public boolean hasNestedScrollingParent(int type) {
        return hasNestedScrollingParent();
    }

    /** Scrolls the layout, consumed[0] and [1] getting what it took. */
    public void scrollStep(int dx, int dy, int[] consumed) {
        consumed[0] = dx != 0 ? layout.scrollHorizontallyBy(dx) : 0;
        consumed[1] = dy != 0 ? layout.scrollVerticallyBy(dy) : 0;
    }

    public void stopNestedScroll(int type) {
        stopNestedScroll();
    }

    /** Lets go of the glows that a scroll moves away from. */
    public void considerReleasingGlowsOnScroll(int dx, int dy) {
        if (dx > 0 && leftGlow != null) leftGlow.onRelease();
        if (dx < 0 && rightGlow != null) rightGlow.onRelease();
        if (dy > 0 && topGlow != null) topGlow.onRelease();
        if (dy < 0 && bottomGlow != null) bottomGlow.onRelease();
    }

    /** No adapter updates are ever pending here. */
    public void consumePendingUpdateOperations() {
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * Only calls onScrollChanged; RecyclerView also runs onScrolled and its scroll listeners.
     */
    public void dispatchOnScrolled(int dx, int dy) {
        onScrollChanged(getScrollX(), getScrollY(), getScrollX() - dx, getScrollY() - dy);
    }

    public void ensureBottomGlow() {
        if (bottomGlow == null) bottomGlow = new EdgeEffect(getContext());
    }

    public void ensureLeftGlow() {
        if (leftGlow == null) leftGlow = new EdgeEffect(getContext());
    }

    public void ensureRightGlow() {
        if (rightGlow == null) rightGlow = new EdgeEffect(getContext());
    }

    public void ensureTopGlow() {
        if (topGlow == null) topGlow = new EdgeEffect(getContext());
    }

    /**
     * Only stores it; RecyclerView also tells listeners and the layout manager of changes.
     */
    public void setScrollState(int state) {
        scrollState = state;
    }
}
