// Stand-in for the measurement library's flags: each has a name and a default; Config holds the values set.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementFlags {
    public static final MeasurementFlags TRIGGER_RECEIVER = new MeasurementFlags("trigger_receiver", false);
    public final String name;
    private final boolean defaultValue;

    private MeasurementFlags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static final class Config {
        public final Map<String, Boolean> values = new ConcurrentHashMap<>();

        public boolean isEnabled(String appId, MeasurementFlags flag) {
            return values.getOrDefault(flag.name, flag.defaultValue);
        }
    }
}
