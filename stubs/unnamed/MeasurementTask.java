// Stand-in for the measurement runtime's worker lambdas: kind 4 queues and processes the newer of the triggers
// the platform made available; kind 3 (built on the receiver, whose target is the runtime) uploads processed ones.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementTask implements Runnable {
    private final Object target;
    private final byte kind;

    public MeasurementTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            TaskOwner owner = (TaskOwner) target;
            List<TriggerUri> available = new ArrayList<>(owner.availableTriggers);
            owner.availableTriggers.removeAll(available);
            new NewTriggersRunnable(owner.component, available).run();
        } else {
            ((TaskOwner) ((AirPodsReceiver) target).target).component.uploadBatches();
        }
    }
}
