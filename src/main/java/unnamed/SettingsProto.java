/*
 * A protobuf-lite style message with two private int fields; the static block registers one shared
 * default instance, and dispatch answers the runtime's numbered requests with metadata, new
 * instances, a builder or that default.
 */
package unnamed;

public final class SettingsProto extends ProtoMessage {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int stateFlags;
    private int stateValue;

    static {
        DEFAULT_INSTANCE = new SettingsProto();
        ProtoMessage.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method) {
        // The switch is on method - 1: method 1 returns byte 1, 3 the message info, 4 a new
        // message, 5 a builder, 6 the default instance; any other method, 2 included, throws
        // NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(SettingsProto.DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifier.INSTANCE});
            }
            case 3: {
                return new SettingsProto();
            }
            case 4: {
                return new SettingsProtoBuilder(SettingsProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsProto.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
