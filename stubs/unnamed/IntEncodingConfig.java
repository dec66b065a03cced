// Stand-in for firebase-encoders-proto's AtProtobuf result: a Protobuf config value.
package unnamed;

/**
 * Has no equals or hashCode, which AtProtobuf's annotation value defines.
 */
public final class IntEncodingConfig implements Protobuf {
    private final int tag;
    private final IntEncoding intEncoding;

    public IntEncodingConfig(int tag) {
        this(tag, IntEncoding.DEFAULT);
    }

    public IntEncodingConfig(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return intEncoding;
    }
}
