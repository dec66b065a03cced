// Stand-in for protobuf-lite's generated Builder: SettingsProto's builder, all in GeneratedBase.
package unnamed;

public final class SettingsProtoBuilder extends GeneratedBase {
    public SettingsProtoBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
