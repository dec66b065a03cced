package unnamed;

import pro.vitalii.andropods.AirPodsService;

/** kind 4: the service's answer to each pods status the scanner reads (on the main thread). */
public final class ServiceCallback {
    public final AirPodsService service;

    public ServiceCallback(AirPodsService service, byte kind) {
        this.service = service;
    }

    public final void invoke(PodBatteryStatus status) {
        CompatHelper.notifyPodStatus(service, status);
        PopupViewPager pager = service.popupManager.getViewPager();
        if (pager != null) {
            ((BatteryPagerAdapter) pager.getAdapter()).updateBatteries(status);
        }
    }
}
