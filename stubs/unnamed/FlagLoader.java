// Stand-in for the measurement library's flag loader: flags here are in-memory values (MeasurementFlags.Config),
// so loading has nothing to fetch.
package unnamed;

public final class FlagLoader {
    public static void load() {
    }
}
