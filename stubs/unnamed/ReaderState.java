// Stand-in for protobuf-lite's CodedInputStreamReader (wire-format reads over a CodedInput).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ReaderState {
    private final CodedInput input;

    public ReaderState(CodedInput input) {
        this.input = input;
        input.reader = this;
    }

    /** The next field's tag (field number << 3 | wire type), or 0 at the end of the input. */
    public int readTag() throws IOException {
        int first = input.read();
        if (first < 0) {
            return 0;
        }
        int tag = (int) readVarint(first);
        if (tag >>> 3 == 0) {
            throw new ParseException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public long readVarint() throws IOException {
        return readVarint(next());
    }

    private long readVarint(int b) throws IOException {
        long value = 0;
        for (int shift = 0; ; shift += 7, b = next()) {
            value |= (long) (b & 127) << shift;
            if (b < 128) {
                return value;
            }
            if (shift == 63) {
                throw new ParseException("CodedInputStream encountered a malformed varint.");
            }
        }
    }

    /** A length-delimited value. */
    public byte[] readBytes() throws IOException {
        int length = (int) readVarint();
        if (length < 0) {
            throw new ParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < length; i++) {
            out.write(next());
        }
        return out.toByteArray();
    }

    public void skipField(int wireType) throws IOException {
        switch (wireType) {
            case 0:
                readVarint();
                return;
            case 2:
                readBytes();
                return;
            case 1:
            case 5:
                for (int i = wireType == 1 ? 8 : 4; i > 0; i--) {
                    next();
                }
                return;
            // Group wire types 3 and 4 throw here, whereas protobuf's CodedInputStream skips a
            // whole group and stops at its end tag.
            default:
                throw new ParseException("Protocol message tag had invalid wire type.");
        }
    }

    private int next() throws IOException {
        int b = input.read();
        if (b < 0) {
            throw new ParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return b;
    }
}
