package unnamed;

import kotlinx.coroutines.CoroutineStart;

/** Kind 6, a second after the popup opens: runs the popup's start routine (it logs CASE_OPENED) off the main thread. */
public final class DelayedAction implements Runnable {
    private final AirPodsPopup popup;

    public DelayedAction(AirPodsPopup popup, int kind) {
        this.popup = popup;
    }

    @Override
    public void run() {
        AbstractTask task = new StandaloneTask(EmptyContext.INSTANCE.plus(DispatcherDefaults.DEFAULT), true);
        task.start(CoroutineStart.DEFAULT, task, new ServiceStartCoroutine(popup, null, (byte) 2));
    }
}
