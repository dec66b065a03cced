// Stand-in for protobuf-lite's ByteString: an immutable byte sequence.
package unnamed;

public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }
}
