/*
 * One class serves two roles, chosen by how it is called. As a Function0 it casts owner to
 * OnOffTileService and returns a new BluetoothAdapterReceiver. As a receiver it casts owner to
 * SettingsFragment. The owner must have the type its role casts to, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

import pro.vitalii.andropods.OnOffTileService;

/**
 * Kind 3: SettingsFragment's Bluetooth state receiver. Kind 2: makes OnOffTileService's receiver
 * for its lazy holder.
 */
public final class BluetoothStateReceiver extends BroadcastReceiver implements Function0<Object> {
    private final Object owner;
    private final byte kind;

    public BluetoothStateReceiver(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new BluetoothAdapterReceiver((OnOffTileService) owner);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((SettingsFragment) owner).updateBluetoothState();
    }
}
