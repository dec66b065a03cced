// Stand-in for protobuf-lite's GeneratedMessageLite under the obfuscated name SettingsProto extends.
package unnamed;

public abstract class zv0 extends ProtoMessage {
    public abstract Object j(int method);

    @Override
    public final Object dispatch(int method) {
        return j(method);
    }

    public static void f(Class<?> type, zv0 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }
}
