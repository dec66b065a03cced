package unnamed;

import androidx.preference.Preference;

/** Kotlin's null and lateinit checks as the compiled code calls them. */
public class Checks {
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static Preference requirePreference(PrefKey key, PreferenceBase fragment) {
        Preference preference = fragment.findPreference(key.getKey());
        if (preference == null) throw new NullPointerException("No preference " + key.getKey());
        return preference;
    }

    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void throwNotInitialized(String name) {
        throwUninitialized(name);
    }
}
