package unnamed;

public final class SettingsProto extends GeneratedMessage {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int stateFlags;
    private int stateValue;

    static {
        DEFAULT_INSTANCE = new SettingsProto();
        GeneratedMessage.registerDefault(SettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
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
