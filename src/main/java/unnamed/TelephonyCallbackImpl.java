/*
 * Receives call-state changes through the API 31 TelephonyCallback interface and passes each to
 * PhoneStateListenerImpl.onCallState, so both API paths update the service the same way.
 */
package unnamed;

import android.telephony.TelephonyCallback;

import pro.vitalii.andropods.AirPodsService;

/** Call state from API 31 (needs READ_PHONE_STATE). */
public final class TelephonyCallbackImpl extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final AirPodsService service;

    public TelephonyCallbackImpl(AirPodsService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state) {
        PhoneStateListenerImpl.onCallState(service, state);
    }
}
