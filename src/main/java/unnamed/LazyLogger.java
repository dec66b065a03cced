/*
 * Creates a java.util.logging Logger for the given class name on first use and caches it. The
 * volatile field gives a lock-free fast path, and the re-check under the lock makes sure the
 * logger is looked up and stored only once.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final String loggerName;
    public volatile Logger logger;
    public final Object lock = new Object();

    public LazyLogger(Class clazz) {
        this.loggerName = clazz.getName();
    }

    public final Logger getLogger() {
        Logger current = this.logger;
        if (current != null) {
            return current;
        } else {
            synchronized (this.lock) {
                Logger existing = this.logger;
                if (existing != null) {
                    return existing;
                } else {
                    Logger logger = Logger.getLogger(this.loggerName);
                    return this.logger = logger;
                }
            }
        }
    }
}
