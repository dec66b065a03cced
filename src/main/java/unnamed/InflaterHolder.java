/*
 * Owns one nowrap Inflater, which reads raw deflate data; close ends it and frees its native
 * resources.
 */
package unnamed;

import java.io.Closeable;
import java.util.zip.Inflater;

public final class InflaterHolder implements Closeable {

    public final Inflater inflater;

    public InflaterHolder() {
        super();
        this.inflater = new Inflater(true);
    }

    @Override
    public final void close() {
        this.inflater.end();
    }
}
