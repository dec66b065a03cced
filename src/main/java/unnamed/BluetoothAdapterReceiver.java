/*
 * Forwards every broadcast it receives to the tile's updateTileState. Which actions arrive depends
 * on the filter it is registered with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pro.vitalii.andropods.OnOffTileService;

/** Refreshes the tile when Bluetooth turns on or off. */
public final class BluetoothAdapterReceiver extends BroadcastReceiver {
    private final OnOffTileService tile;

    public BluetoothAdapterReceiver(OnOffTileService tile) {
        this.tile = tile;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        tile.updateTileState();
    }
}
