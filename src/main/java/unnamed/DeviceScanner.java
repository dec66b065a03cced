package unnamed;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Scans for Apple's advertisements (manufacturer id 76) and reads the AirPods proximity-pairing
 * message: byte 0 type 7, byte 1 length 25, byte 5 status (bit 0x20: which pod comes first), byte 6
 * the two pods' level nibbles, byte 7 charging flags (high nibble) and case level (low nibble).
 * Other advertisements are ignored.
 */
public final class DeviceScanner extends ScanCallback implements Continuation<Unit> {
    public final Context context;
    public final ServiceCallback callback;
    public volatile boolean scanning;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DeviceScanner(Context context, ServiceCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void start() {
        if (!scanning) startScan();
    }

    public final void stop() {
        if (scanning) stopScan();
    }

    private BluetoothLeScanner leScanner() {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
    }

    public final void startScan() {
        BluetoothLeScanner scanner = leScanner();
        // null while Bluetooth is off
        if (scanner == null) return;
        scanner.startScan(Collections.singletonList(new ScanFilter.Builder().setManufacturerData(76, new byte[0]).build()),
                new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), this);
        scanning = true;
    }

    /** Without scanning no data arrives, so the pods count as disconnected. */
    public final void stopScan() {
        BluetoothLeScanner scanner = leScanner();
        if (scanner != null) scanner.stopScan(this);
        scanning = false;
        PodConnection.connected = false;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        ScanRecord record = result.getScanRecord();
        byte[] data = record != null ? record.getManufacturerSpecificData(76) : null;
        if (data == null || data.length < 8 || data[0] != 7 || data[1] != 25) return;
        // Bit 0x20 set: the low nibble's pod (charging bit 0x10) is the left one.
        PodBatteryStatus status = new PodBatteryStatus(level(data[6]), level(data[6] >> 4), level(data[7]),
                (data[7] & 0x10) != 0, (data[7] & 0x20) != 0, (data[7] & 0x40) != 0, (data[5] & 0x20) == 0);
        // kind 1: the first data since the pods were disconnected; they count as connected from now
        byte kind = (byte) (PodConnection.isConnected() ? 0 : 1);
        PodConnection.connected = true;
        BackgroundTaskCoroutineKt.runBackgroundTask(this, status, kind, this);
    }

    /** A nibble of 0-10 is that many tens of percent; 15 (and the rest) is unknown, 0. */
    private static int level(int nibble) {
        return (nibble & 15) <= 10 ? (nibble & 15) * 10 : 0;
    }

    /** On the IO dispatcher: keeps the levels, logs a first data, then tells the service. */
    public final void performCoroutineWork(PodBatteryStatus status, byte kind) {
        AppPreferences.saveLevels(context, status);
        AppPreferences.getPreferences(context).edit().putBoolean(PrefKey.DATA_RECEIVED.getKey(), true).apply();
        if (kind == 1) new ServiceStartCoroutine(this, null, (byte) 0).invoke(null, null);
        mainHandler.post(() -> callback.invoke(status));
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
