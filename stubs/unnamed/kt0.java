// Stand-in for protobuf-lite's generated Builder: SettingsProto's builder (obfuscated name), all in GeneratedBase.
package unnamed;

public final class kt0 extends GeneratedBase {
    public kt0(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
