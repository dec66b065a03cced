// Stand-in for protobuf-lite's CodedInputStream: the bytes of a message, read from a stream by its ReaderState.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class CodedInput {
    public ReaderState reader;
    private final InputStream in;

    public CodedInput(InputStream in) {
        this.in = in;
    }

    /** The next byte, or -1 at the end. A ParseException from the stream itself is marked to be wrapped. */
    int read() throws IOException {
        try {
            return in.read();
        } catch (ParseException e) {
            e.wrapRequired = true;
            throw e;
        }
    }
}
