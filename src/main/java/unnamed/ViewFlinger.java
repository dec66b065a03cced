/*
 * Runs a RecyclerView fling one animation frame at a time. schedule posts this runnable for the
 * next frame; run advances the OverScroller, offers the frame's delta to the nested-scrolling
 * parent, scrolls the rest, turns leftover velocity into edge glow, and reposts while the fling
 * continues, otherwise returning the view to idle. inRunLoop and pendingRerun fold schedule calls
 * made during run into one repost at its end.
 */
package unnamed;

import android.view.View;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class ViewFlinger implements Runnable {
    /**
     * Scroller position from the previous frame; the frame delta is current minus this, e.g. 130 -
     * 100 gives dx 30.
     */
    public int lastFlingX;
    public int lastFlingY;
    public boolean pendingRerun;
    public final OverScroller scroller;
    public final RecyclerView recyclerView;
    public boolean inRunLoop;

    public ViewFlinger(RecyclerView view) {
        this.recyclerView = view;

        this.pendingRerun = false;
        this.inRunLoop = this.pendingRerun;

        this.scroller = new OverScroller(view.getContext(), RecyclerView.quinticInterpolator);
    }

    public final void schedule() {
        if (this.inRunLoop) {
            this.pendingRerun = true;
            return;
        }

        // Removing first keeps at most one queued copy of this runnable.
        this.recyclerView.removeCallbacks(this);
        this.recyclerView.postOnAnimation(this);
    }

    @Override
    public final void run() {
        RecyclerView view = this.recyclerView;

        int[] consumed = view.scrollStepConsumed;

        ScrollLayout layout = view.layout;
        OverScroller scroller = this.scroller;

        // Without a layout there is nothing to scroll, so the fling is stopped and the scroller
        // abandoned.
        if (layout == null) {

            view.removeCallbacks(this);
            scroller.abortAnimation();
            return;
        }

        this.pendingRerun = false;
        this.inRunLoop = true;

        view.consumePendingUpdateOperations();

        if (scroller.computeScrollOffset()) {
            int[] scrollConsumed = view.scrollConsumed;
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            int dx = x - this.lastFlingX;
            int dy = y - this.lastFlingY;
            this.lastFlingX = x;
            this.lastFlingY = y;

            // The parent's share is taken out first, e.g. dx 30 with 10 consumed leaves 20 for
            // this view.
            if (view.dispatchNestedPreScroll(dx, dy, scrollConsumed, null, 1)) {
                dx -= scrollConsumed[0];
                dy -= scrollConsumed[1];
            }

            int consumedX;
            int consumedY;
            int unconsumedX;
            int unconsumedY;
            // Without an adapter nothing scrolls and every count is zero, so the glow step below
            // is skipped.
            if (view.adapter != null) {
                view.scrollStep(dx, dy, consumed);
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

            if (!view.itemDecorations.isEmpty()) {
                view.invalidate();
            }

            if (view.getOverScrollMode() != View.OVER_SCROLL_NEVER) {
                view.considerReleasingGlowsOnScroll(dx, dy);
            }

            // Only leftover that the nested parent did not take becomes glow velocity, with the
            // scroller's current speed given the sign of each axis's leftover.
            if (!view.dispatchNestedScroll(consumedX, consumedY, unconsumedX, unconsumedY, null, 1) && (unconsumedX != 0 || unconsumedY != 0)) {
                int velocity = (int) scroller.getCurrVelocity();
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
                    // A positive leftover keeps the speed positive, a negative one negates it and
                    // zero zeroes it.
                    if (unconsumedY < 0) {
                        velocity = -velocity;
                    } else if (unconsumedY <= 0) {
                        velocity = 0;
                    }
                } else {
                    velocity = 0;
                }

                if (view.getOverScrollMode() != View.OVER_SCROLL_NEVER) {
                    if (velocityX < 0) {
                        view.ensureLeftGlow();
                        view.leftGlow.onAbsorb(-velocityX);
                    } else if (velocityX > 0) {
                        view.ensureRightGlow();
                        view.rightGlow.onAbsorb(velocityX);
                    }

                    if (velocity < 0) {
                        view.ensureTopGlow();
                        view.topGlow.onAbsorb(-velocity);
                    } else if (velocity > 0) {
                        view.ensureBottomGlow();
                        view.bottomGlow.onAbsorb(velocity);
                    }

                    if (velocityX != 0 || velocity != 0) {
                        view.postInvalidateOnAnimation();
                    }
                }

                // The scroller is aborted only when each axis has produced glow, has leftover
                // equal to its position, or has a final position of 0.
                if ((velocityX != 0 || unconsumedX == x || scroller.getFinalX() == 0)
                        && (velocity != 0 || unconsumedY == y || scroller.getFinalY() == 0)) {
                    scroller.abortAnimation();
                }
            }

            if (consumedX != 0 || consumedY != 0) {
                view.dispatchOnScrolled(consumedX, consumedY);
            }

            if (!view.awakenScrollBars()) {
                view.invalidate();
            }

            // An axis counts as fully consumed when it moved, the layout scrolls along it and the
            // whole delta was used.
            boolean fullyConsumedVertical = dy != 0 && view.layout.canScrollVertically() && consumedY == dy;
            boolean fullyConsumedHorizontal = dx != 0 && view.layout.canScrollHorizontally() && consumedX == dx;

            // A frame with no movement also counts, so a still frame does not end the fling.
            boolean fullyConsumedAny = dx == 0 && dy == 0 || fullyConsumedHorizontal || fullyConsumedVertical;

            // The fling continues while the scroller runs and either the frame was fully used or a
            // nested parent exists; prefetch is then scheduled for the same delta.
            if (!scroller.isFinished() && (fullyConsumedAny || view.hasNestedScrollingParent(1))) {
                this.schedule();

                PrefetchWorker gapWorker = view.gapWorker;

                if (gapWorker != null) {
                    gapWorker.schedulePrefetch(view, dx, dy);
                }
            } else {
                // Ending the fling sets scroll state 0, fills prefetch positions with -1, zeroes
                // their count and stops the nested scroll.
                view.setScrollState(0);

                PrefetchRegistry prefetchRegistry = view.prefetchRegistry;

                int[] prefetchArray = prefetchRegistry.prefetchArray;

                if (prefetchArray != null) {
                    Arrays.fill(prefetchArray, -1);
                }

                prefetchRegistry.count = 0;
                view.stopNestedScroll(1);
            }
        }

        // A schedule call made during this run was deferred and is honoured here with one repost.
        this.inRunLoop = false;
        if (this.pendingRerun) {
            this.schedule();
        }
    }


}
