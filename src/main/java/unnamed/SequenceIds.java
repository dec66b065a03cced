/*
 * Holds one shared static AtomicLong, starting at zero, for thread-safe increments.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class SequenceIds {

    public static final AtomicLong counter = new AtomicLong();
}
