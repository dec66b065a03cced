/*
 * Captures the arguments of one Dispatcher.dispatch call so the call can be deferred and run as a
 * Runnable, and every run repeats it with the stored values.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final boolean animate;
    public final DispatchItem first;
    public final DispatchItem second;
    public final long timeoutMillis;

    public final Dispatcher host;

    public DispatchRunnable(Dispatcher host, DispatchItem first, DispatchItem second, long timeoutMillis, boolean animate) {
        this.first = first;
        this.second = second;
        this.timeoutMillis = timeoutMillis;
        this.animate = animate;
        this.host = host;
    }

    @Override
    public final void run() {
        // The fifth argument is always null here.
        this.host.dispatch(this.first, this.second, this.timeoutMillis, this.animate, null);
    }
}
