package unnamed;

import pro.vitalii.andropods.AirPodsService;

/** kind 0: shows the popup titled with the connected device's name. */
public final class PopupShowTask implements Runnable {
    public final AirPodsService service;
    public final String name;

    public PopupShowTask(AirPodsService service, String name, byte kind) {
        this.service = service;
        this.name = name;
    }

    @Override
    public void run() {
        service.popupManager.show(name);
    }
}
