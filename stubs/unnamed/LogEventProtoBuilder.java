// Stand-in for protobuf-lite's generated Builder: LogEventProto's builder, all in GeneratedBase.
package unnamed;

public final class LogEventProtoBuilder extends GeneratedBase {
    public LogEventProtoBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
