package unnamed;

import android.os.Process;

public final class FontLoaderThread extends Thread {
    public final byte priority;

    public FontLoaderThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = (byte) 10;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Process.setThreadPriority(this.priority);
        super.run();
    }
}
