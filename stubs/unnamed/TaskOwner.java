// Stand-in for the measurement library's runtime (its service is not rebuilt): logger, flags, worker, persisted
// state, trigger component and the triggers the platform reported as available.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskOwner {
    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementFlags.Config config = new MeasurementFlags.Config();
    public final WorkScheduler scheduler;
    public final MeasurementComponent component = new MeasurementComponent(this);
    public final List<TriggerUri> availableTriggers = new ArrayList<>();
    public PersistedState persistedState;

    public TaskOwner(Executor worker) {
        scheduler = new WorkScheduler(worker);
    }

    public static void checkActive(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
