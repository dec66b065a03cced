// Stand-in for the measurement library's logger: each level writes to android.util.Log under "Measurement".
package unnamed;

import android.util.Log;

public final class MeasurementLogger {
    public final Level verbose = new Level(Log.VERBOSE);
    public final Level warning = new Level(Log.WARN);

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }
    }
}
