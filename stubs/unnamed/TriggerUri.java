// Stand-in for a measurement trigger: its source id and timestamp.
package unnamed;

public final class TriggerUri {
    public final int source;
    public final long timestamp;

    public TriggerUri(int source, long timestamp) {
        this.source = source;
        this.timestamp = timestamp;
    }
}
