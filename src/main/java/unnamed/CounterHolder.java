/*
 * Wraps one public mutable int, and toString prints it as decimal text.
 */
package unnamed;

import java.io.Serializable;

public final class CounterHolder implements Serializable {

    public int value;

    public CounterHolder() {
        super();
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
