// Stand-in for protobuf-lite's generated Builder: TelemetryRecord's builder, all in GeneratedBase.
package unnamed;

public final class RecordBuilder extends GeneratedBase {
    public RecordBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
