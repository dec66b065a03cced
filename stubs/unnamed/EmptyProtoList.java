// Stand-in for protobuf-lite's empty immutable ProtobufArrayList.
package unnamed;

public final class EmptyProtoList extends MutableProtoList {
    public static final EmptyProtoList INSTANCE = new EmptyProtoList();

    private EmptyProtoList() {
        super(0);
        isMutable = false;
    }
}
