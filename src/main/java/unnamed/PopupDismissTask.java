/*
 * A Runnable that closes the service's popup through its popup manager when run; the kind argument
 * is accepted but not kept.
 */
package unnamed;

import pro.vitalii.andropods.AirPodsService;

/** kind 1: dismisses the popup. */
public final class PopupDismissTask implements Runnable {
    public final AirPodsService service;

    public PopupDismissTask(AirPodsService service, byte kind) {
        this.service = service;
    }

    @Override
    public void run() {
        service.popupManager.dismiss();
    }
}
