package unnamed;

import androidx.preference.Preference;

/** Looks up a preference that the screen must have. */
public class Checks {
    public static Preference requirePreference(PrefKey key, PreferenceBase fragment) {
        Preference preference = fragment.findPreference(key.getKey());
        if (preference == null) throw new NullPointerException("No preference " + key.getKey());
        return preference;
    }
}
