/*
 * Filters a batch of TriggerUri candidates against the last timestamp stored for each source,
 * queues the newer ones on the owning component, and then asks it to process the queue. Everything
 * after prepare() runs only on API level R or later; on older releases prepare() is the only
 * effect.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;

import java.util.Iterator;
import java.util.List;

public final class NewTriggersRunnable implements Runnable {

    public final MeasurementComponent owner;
    public final List candidates;

    public NewTriggersRunnable(MeasurementComponent owner, List candidates) {
        super();
        this.owner = owner;
        this.candidates = candidates;
    }

    @Override
    public final void run() {
        MeasurementComponent owner = this.owner;
        owner.prepare();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PersistedState state = owner.host.persistedState;
            TaskOwner.checkActive(state);
            SparseArray lastTimestamps = state.getLastTimestamps();
            Iterator iterator = this.candidates.iterator();
            while(true) {
                if(!iterator.hasNext()) {
                    break;
                }

                TriggerUri trigger = (TriggerUri)iterator.next();
                // For example, if source 3 has stored timestamp 100, triggers from source 3 at 100
                // or earlier are skipped and one at 101 is queued. A source with no stored entry
                // always queues.
                int source = trigger.source;
                // Skip triggers that are not newer than the last one stored for their source.
                if(lastTimestamps.contains(source) && (Long)lastTimestamps.get(source) >= trigger.timestamp) {
                    continue;
                }

                owner.getPendingTriggers().add(trigger);
            }

            // Called once after the loop, even when no candidate was queued.
            owner.processPendingTriggers();
        }
    }
}
