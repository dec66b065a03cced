package unnamed;

import pro.vitalii.andropods.AirPodsService;

/** kind 1: dismisses the popup. */
public final class ServiceTask implements Runnable {
    public final AirPodsService service;

    public ServiceTask(AirPodsService service, byte kind) {
        this.service = service;
    }

    @Override
    public void run() {
        service.popupManager.dismiss();
    }
}
