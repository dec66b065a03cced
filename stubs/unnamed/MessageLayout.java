// Stand-in for protobuf-lite's RawMessageInfo under the name LogEventProto uses.
package unnamed;

public final class MessageLayout extends RawMessageInfo {
    public MessageLayout(ProtoMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
