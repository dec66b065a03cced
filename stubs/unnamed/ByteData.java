// Stand-in for protobuf-lite's ByteString under the name LogEventProto and RemoteConfigStore use.
package unnamed;

public final class ByteData extends ByteString {
    public static final ByteData EMPTY = new ByteData(new byte[0]);

    public ByteData(byte[] bytes) {
        super(bytes);
    }
}
