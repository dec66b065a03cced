/*
 * Drives a Quick Settings tile that shows and toggles the ENABLED preference. While the tile is
 * listening, a Bluetooth adapter state receiver and a preference listener are registered;
 * onStopListening removes both, so the two methods must stay paired. updateTileState works out the
 * tile state from the adapter and the preference. It runs on tile add, on listen start and stop,
 * on click and on every ENABLED change. A click also asks ServiceHelper to bring the service in
 * line with the new flag.
 */
package pro.vitalii.andropods;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppPreferences;
import unnamed.BluetoothAdapterReceiver;
import unnamed.BluetoothStateReceiver;
import unnamed.PrefKey;
import unnamed.LazyValue;
import unnamed.ServiceHelper;
import unnamed.StorageKeys;

public final class OnOffTileService extends TileService implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * onStartListening and onStopListening both take the receiver from this holder, because
     * unregisterReceiver needs the very object that was registered.
     */
    public final LazyValue receiverHolder = new LazyValue(new BluetoothStateReceiver(this, (byte) 2));

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public final void updateTileState() {
        Tile qsTile = this.getQsTile();
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean enabled = defaultAdapter != null ? defaultAdapter.isEnabled() : false;
        // Unavailable with no adapter or Bluetooth off, inactive with Bluetooth on and the app
        // disabled, active with both on.
        qsTile.setState(enabled ? (AppPreferences.isServiceEnabled(this) ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE) : Tile.STATE_UNAVAILABLE);
        this.getQsTile().updateTile();
    }

    @Override
    public final void onClick() {
        super.onClick();
        Context applicationContext = this.getApplicationContext();
        SharedPreferences prefs = applicationContext.getSharedPreferences(StorageKeys.prefsName(applicationContext), Context.MODE_PRIVATE);
        // Flips the stored flag, so true becomes false and false becomes true. apply updates the
        // in-memory value at once and writes to disk later, so reads of this preferences file
        // right after this line see the new value. When the listener from onStartListening is
        // registered, the change also reaches onSharedPreferenceChanged, which redraws the tile a
        // second time.
        prefs.edit().putBoolean(PrefKey.ENABLED.getKey(), !AppPreferences.isServiceEnabled(this)).apply();
        this.updateTileState();
        ServiceHelper.updateServiceState(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (Intrinsics.areEqual(key, PrefKey.ENABLED.getKey())) {
            updateTileState();
        }
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        registerReceiver((BluetoothAdapterReceiver) this.receiverHolder.getValue(), new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        Context applicationContext = getApplicationContext();
        applicationContext.getSharedPreferences(StorageKeys.prefsName(applicationContext), Context.MODE_PRIVATE).
                registerOnSharedPreferenceChangeListener(this);
        this.updateTileState();
    }

    @Override
    public final void onStopListening() {
        super.onStopListening();
        unregisterReceiver((BluetoothAdapterReceiver) this.receiverHolder.getValue());
        Context applicationContext = getApplicationContext();
        applicationContext.getSharedPreferences(StorageKeys.prefsName(applicationContext), Context.MODE_PRIVATE).
                unregisterOnSharedPreferenceChangeListener(this);
        this.updateTileState();
    }

    @Override
    public final void onTileAdded() {
        super.onTileAdded();
        this.updateTileState();
    }
}
