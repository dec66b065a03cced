package unnamed;

import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ViewFlinger implements Runnable {
    public int lastFlingX;
    public int lastFlingY;
    public boolean pendingRerun;
    public final OverScroller scroller;
    public final RecyclerView recyclerView;
    public boolean inRunLoop;

    public ViewFlinger(RecyclerView view) {
        this.recyclerView = view;

        ScrollInterpolator i = RecyclerView.G0;

        this.pendingRerun = false;
        this.inRunLoop = this.pendingRerun;

        this.scroller = new OverScroller(view.getContext(), i);
    }

    public final void schedule() {
        if (this.inRunLoop) {
            this.pendingRerun = true;
            return;
        }

        this.recyclerView.removeCallbacks(this);

        // reading the field makes sure ViewCompat is initialized before posting
        WeakHashMap tags = ViewCompat.tags;
        this.recyclerView.postOnAnimation(this);
    }

    @Override
    public final void run() {
        RecyclerView view = this.recyclerView;

        int[] consumed = view.z0;

        ScrollLayout layout = view.v;
        OverScroller ovs = this.scroller;

        if (layout == null) {

            view.removeCallbacks(this);
            ovs.abortAnimation();
            return;
        }

        this.pendingRerun = false;
        this.inRunLoop = true;

        view.k();
        view.v.getClass();

        if (ovs.computeScrollOffset()) {
            int[] src = view.x0;
            int x = ovs.getCurrX();
            int y = ovs.getCurrY();
            int dx = x - this.lastFlingX;
            int dy = y - this.lastFlingY;
            this.lastFlingX = x;
            this.lastFlingY = y;

            if (view.p(dx, dy, 1, src, null)) {
                dx -= src[0];
                dy -= src[1];
            }

            int consumedX;
            int consumedY;
            int unconsumedX;
            int unconsumedY;
            if (view.u != null) {
                view.X(dx, dy, consumed);
                consumedX = consumed[0];
                consumedY = consumed[1];
                unconsumedX = dx - consumedX;
                unconsumedY = dy - consumedY;
            } else {
                consumedX = 0;
                consumedY = 0;
                unconsumedX = 0;
                unconsumedY = 0;
            }

            if (!view.w.isEmpty()) {
                view.invalidate();
            }

            if (view.getOverScrollMode() != 2) {
                view.j(dx, dy);
            }

            if (!view.q(consumedX, consumedY, unconsumedX, unconsumedY, null, 1) && (unconsumedX != 0 || unconsumedY != 0)) {
                int velocity = (int) ovs.getCurrVelocity();
                int velocityX;

                if (unconsumedX != x) {
                    if (unconsumedX < 0) {
                        velocityX = -velocity;
                    } else if (unconsumedX > 0) {
                        velocityX = velocity;
                    } else {
                        velocityX = 0;
                    }
                } else {
                    velocityX = 0;
                }

                // from here on velocity holds the vertical velocity
                if (unconsumedY != y) {
                    if (unconsumedY < 0) {
                        velocity = -velocity;
                    } else if (unconsumedY <= 0) {
                        velocity = 0;
                    }
                } else {
                    velocity = 0;
                }

                if (view.getOverScrollMode() != 2) {
                    if (velocityX < 0) {
                        view.t();
                        view.O.onAbsorb(-velocityX);
                    } else if (velocityX > 0) {
                        view.u();
                        view.Q.onAbsorb(velocityX);
                    }

                    if (velocity < 0) {
                        view.v();
                        view.P.onAbsorb(-velocity);
                    } else if (velocity > 0) {
                        view.s();
                        view.R.onAbsorb(velocity);
                    }

                    if (velocityX != 0 || velocity != 0) {
                        WeakHashMap tags = ViewCompat.tags;
                        view.postInvalidateOnAnimation();
                    }
                }

                if ((velocityX != 0 || unconsumedX == x || ovs.getFinalX() == 0)
                        && (velocity != 0 || unconsumedY == y || ovs.getFinalY() == 0)) {
                    ovs.abortAnimation();
                }
            }

            if (consumedX != 0 || consumedY != 0) {
                view.r(consumedX, consumedY);
            }

            if (!RecyclerView.c(view)) {
                view.invalidate();
            }

            boolean fullyConsumedVertical = dy != 0 && view.v.canScrollVertically() && consumedY == dy;
            boolean fullyConsumedHorizontal = dx != 0 && view.v.canScrollHorizontally() && consumedX == dx;

            boolean flag = dx == 0 && dy == 0 || fullyConsumedHorizontal || fullyConsumedVertical;

            if (!ovs.isFinished() && (flag || view.I())) {
                this.schedule();

                PrefetchWorker worker = view.k0;

                if (worker != null) {
                    worker.schedulePrefetch(view, dx, dy);
                }
            } else {
                view.setScrollState(0);

                ReaderState registry = view.l0;

                int[] data = (int[]) registry.data;

                if (data != null) {
                    Arrays.fill(data, -1);
                }

                registry.count = 0;
                view.b0(1);
            }
        }

        this.inRunLoop = false;
        if (this.pendingRerun) {
            this.schedule();
        }
    }


}
