package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import pro.vitalii.andropods.AirPodsService;

/** Call state below API 31. */
public final class PhoneStateListenerImpl extends PhoneStateListener {
    public final AirPodsService service;

    public PhoneStateListenerImpl(AirPodsService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        onCallState(service, state);
    }

    /**
     * Stamps lastCallStateChangeTime on every call state change (AssistantLauncher ignores buttons
     * just after it); previousCallState keeps the last state. When a call ends, the media buttons
     * are taken back, as the call took them.
     */
    static void onCallState(AirPodsService service, int state) {
        Integer previous = service.previousCallState;
        service.previousCallState = state;
        service.lastCallStateChangeTime = System.currentTimeMillis();
        if (state == TelephonyManager.CALL_STATE_IDLE && previous != null && previous != state) {
            service.checkAssistantMode();
        }
    }
}
