/*
 * Each invoke builds a new BluetoothStateReceiver that holds the fragment, with kind 3; that
 * receiver's onReceive calls updateBluetoothState.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 3: makes SettingsFragment's Bluetooth state receiver. */
public final class BluetoothReceiverFactory implements Function0<Object> {
    private final SettingsFragment fragment;

    public BluetoothReceiverFactory(SettingsFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return new BluetoothStateReceiver(fragment, (byte) 3);
    }
}
