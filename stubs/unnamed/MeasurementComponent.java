// Stand-in for the measurement trigger component: queues triggers, records each source's newest timestamp and
// hands the processed triggers to upload.
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementComponent {
    public final TaskOwner host;
    public final List<TriggerUri> processed = new ArrayList<>();
    private final List<TriggerUri> pending = new ArrayList<>();

    public MeasurementComponent(TaskOwner host) {
        this.host = host;
    }

    /** Loads the persisted state on first use. */
    public void prepare() {
        if (host.persistedState == null) host.persistedState = new PersistedState();
    }

    public List<TriggerUri> getPendingTriggers() {
        return pending;
    }

    public void processPendingTriggers() {
        SparseArray<Long> last = host.persistedState.getLastTimestamps();
        for (TriggerUri t : pending) last.put(t.source, Math.max(t.timestamp, last.get(t.source, Long.MIN_VALUE)));
        processed.addAll(pending);
        pending.clear();
    }

    public void uploadBatches() {
        for (TriggerUri t : processed) host.logger.verbose.log("Uploading trigger of source " + t.source);
        processed.clear();
    }
}
