/*
 * Thread named fonts-androidx that sets its own priority to background when it runs, then runs the
 * given Runnable.
 */
package unnamed;

import android.os.Process;

public final class FontLoaderThread extends Thread {
    public final int priority;

    public FontLoaderThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        super.run();
    }
}
