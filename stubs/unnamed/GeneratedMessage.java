// Stand-in for protobuf-lite's GeneratedMessageLite under the name TelemetryRecord and SettingsProto extend.
package unnamed;

public abstract class GeneratedMessage extends ProtoMessage {
    public abstract Object dynamicMethod(int method);

    @Override
    public final Object dispatch(int method) {
        return dynamicMethod(method);
    }

    public static void registerDefault(Class<?> type, GeneratedMessage defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }
}
