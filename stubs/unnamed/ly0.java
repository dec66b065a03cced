// Stand-in for protobuf-lite's RawMessageInfo under the obfuscated name SettingsProto uses.
package unnamed;

public final class ly0 extends RawMessageInfo {
    public ly0(ProtoMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
