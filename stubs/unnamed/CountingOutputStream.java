// Stand-in for firebase-encoders-proto's LengthCountingOutputStream: counts bytes, keeps none.
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        count += len;
    }
}
