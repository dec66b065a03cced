// Stand-in for AndroidX RecyclerView: the members its fling runner (ViewFlinger) calls, on a plain ViewGroup.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import java.util.ArrayList;

import unnamed.PrefetchWorker;
import unnamed.ReaderState;
import unnamed.ScrollInterpolator;
import unnamed.ScrollLayout;

public class RecyclerView extends ViewGroup {
    public static final ScrollInterpolator G0 = new ScrollInterpolator();
    /** Edge glows: left, top, right, bottom. */
    public EdgeEffect O, P, Q, R;
    public ScrollLayout v;
    public Object u;
    public final ArrayList w = new ArrayList();
    public final int[] x0 = new int[2];
    public final int[] z0 = new int[2];
    public PrefetchWorker k0;
    public final ReaderState l0 = new ReaderState();
    public int scrollState;

    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static boolean c(RecyclerView view) {
        return view.awakenScrollBars();
    }

    public boolean I() {
        return hasNestedScrollingParent();
    }

    /** Scrolls the layout, consumed[0] and [1] getting what it took. */
    public void X(int dx, int dy, int[] consumed) {
        consumed[0] = dx != 0 ? v.scrollHorizontallyBy(dx) : 0;
        consumed[1] = dy != 0 ? v.scrollVerticallyBy(dy) : 0;
    }

    public void b0(int type) {
        stopNestedScroll();
    }

    /** Lets go of the glows that a scroll moves away from. */
    public void j(int dx, int dy) {
        if (dx > 0 && O != null) O.onRelease();
        if (dx < 0 && Q != null) Q.onRelease();
        if (dy > 0 && P != null) P.onRelease();
        if (dy < 0 && R != null) R.onRelease();
    }

    /** No adapter updates are ever pending here. */
    public void k() {
    }

    public boolean p(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public boolean q(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public void r(int dx, int dy) {
        onScrollChanged(getScrollX(), getScrollY(), getScrollX() - dx, getScrollY() - dy);
    }

    public void s() {
        if (R == null) R = new EdgeEffect(getContext());
    }

    public void t() {
        if (O == null) O = new EdgeEffect(getContext());
    }

    public void u() {
        if (Q == null) Q = new EdgeEffect(getContext());
    }

    public void v() {
        if (P == null) P = new EdgeEffect(getContext());
    }

    public void setScrollState(int state) {
        scrollState = state;
    }
}
