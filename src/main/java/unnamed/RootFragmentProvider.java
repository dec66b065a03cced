package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes PreferencesActivity's root screens: kind 0 the main settings, kind 1 the setup. */
public final class RootFragmentProvider implements Function0<Object> {
    private final byte kind;

    public RootFragmentProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? new SettingsFragment() : new SetupFragment();
    }
}
