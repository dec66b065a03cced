/*
 * Applies one of two updates to a PendingStateHolder. Mode 0 copies pending into current, and any
 * other mode sets pending to null. Every mode value is accepted, and a null target is rejected
 * with NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class PendingSwapRunnable implements Runnable {

    public final byte mode;
    public final PendingStateHolder target;

    public PendingSwapRunnable(PendingStateHolder target, byte mode) {
        this.mode = mode;
        switch(mode) {
            case 1: {
                Objects.requireNonNull(target);
                this.target = target;
                return;
            }
            default: {
                Objects.requireNonNull(target);
                this.target = target;
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                PendingStateHolder holder = this.target;
                // pending is left in place here, so both fields refer to the same object
                // afterward.
                holder.current = holder.pending;
                return;
            }
            default: {
                this.target.pending = null;
                return;
            }
        }
    }
}
