package unnamed;

public final class SettingsProto extends zv0 {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int stateFlags;
    private int stateValue;

    static {
        SettingsProto defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        zv0.f(SettingsProto.class, defaultInstance);
    }

    @Override
    public final Object j(int i) {
        switch (i - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new ly0(SettingsProto.DEFAULT_INSTANCE, "", new Object[]{"", "", (Object)tt0.g});
            }
            case 3: {
                return new SettingsProto();
            }
            case 4: {
                return new kt0(SettingsProto.DEFAULT_INSTANCE);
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
