/*
 * Routes each broadcast to one of three behaviours picked by the kind byte set at construction.
 * Kind 0 casts target to AirPodsService and reacts to screen on/off and Bluetooth ACL
 * connect/disconnect actions. Kind 1 hands every broadcast to a BroadcastHandler. Any other kind
 * casts target to TaskOwner and handles two measurement actions. Follow-up work is not done inside
 * onReceive but posted: popup tasks go to the service's Handler, and measurement tasks go to the
 * owner's WorkScheduler.
 */
package unnamed;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pro.vitalii.andropods.AirPodsService;

public final class AirPodsReceiver extends BroadcastReceiver {

    /**
     * Selects the onReceive branch. target is cast to the type that branch expects, so a
     * mismatched kind and target fails with ClassCastException on the first broadcast.
     */
    public final byte kind;
    public final Object target;

    /**
     * Fixes kind to 2, so this receiver always takes the default branch, which casts target to
     * TaskOwner.
     */
    public AirPodsReceiver(TaskOwner target) {
        super();
        this.kind = 2;
        this.target = target;
    }

    public AirPodsReceiver(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns true only when the intent carries a BluetoothDevice extra whose BluetoothClass
     * reports AUDIO_VIDEO_HEADPHONES. A missing extras bundle, a missing device or a null
     * BluetoothClass each give false.
     */
    public static boolean isHeadphonesDevice(Intent intent) {
        BaseBundle extras = intent.getExtras();
        BluetoothDevice device = (BluetoothDevice)(extras != null ? extras.get("android.bluetooth.device.extra.DEVICE") : null);
        BluetoothClass bluetoothClass;
        boolean isHeadphones;
        if(device != null && (bluetoothClass = device.getBluetoothClass()) != null && bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES) {
            isHeadphones = true;
        }
        else {
            isHeadphones = false;
        }

        if(device != null) {
            String address = device.getAddress();
            if(address != null) {
                String prefix = StringsKt.replace(address, ":", "", false).substring(0, 6);
                VendorPrefixes.prefixes.contains(prefix);
            }
        }

        return device != null && isHeadphones;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(this.kind) {
            case 0: {
                AirPodsService service = (AirPodsService)this.target;
                Handler handler = service.handler;
                String action = intent.getAction();
                if(action != null) {
                    // Switches on the action's hashCode and then confirms with equals, because
                    // different strings can share a hash. A hash match whose text differs returns
                    // without doing anything.
                    switch(action.hashCode()) {
                        case -2128145023: {
                            if(!action.equals("android.intent.action.SCREEN_OFF")) {
                                return;
                            }

                            // Both preferences default to false when unset. Screen-off stops
                            // scanning only when SUSPEND and RESUME are both false.
                            if(AppPreferences.getPreferences(service).getBoolean(PrefKey.SUSPEND.getKey(), false)) {
                                return;
                            }

                            if(AppPreferences.getPreferences(service).getBoolean(PrefKey.RESUME.getKey(), false)) {
                                return;
                            }

                            DeviceScanner scanner = service.scanner;
                            // scanner has to be set before broadcasts arrive. If it is still null,
                            // Kotlin's uninitialised-property exception is thrown, and the throw
                            // null after it is never reached.
                            if(scanner == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("scanner");
                                throw null;
                            }

                            // Checking the flag first means stopScan is only called on a running
                            // scan, just as startScan below is only called on an idle one.
                            if(scanner.scanning) {
                                scanner.stopScan();
                            }
                            return;
                        }
                        case -1454123155: {
                            if(!action.equals("android.intent.action.SCREEN_ON")) {
                                return;
                            }

                            DeviceScanner scanner = service.scanner;
                            if(scanner == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("scanner");
                                throw null;
                            }

                            if(!scanner.scanning) {
                                scanner.startScan();
                            }
                            return;
                        }
                        case -301431627: {
                            if(!action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                                return;
                            }

                            // A connect popup needs both a headphone-class device and the POPUP
                            // preference, which defaults to false.
                            if(!AirPodsReceiver.isHeadphonesDevice(intent)) {
                                return;
                            }

                            if(!AppPreferences.getPreferences(service).getBoolean(PrefKey.POPUP.getKey(), false)) {
                                return;
                            }

                            BaseBundle extras = intent.getExtras();
                            BluetoothDevice device = (BluetoothDevice)(extras != null ? extras.get("android.bluetooth.device.extra.DEVICE") : null);
                            // The name is null when the device extra is missing or the device
                            // reports no name, and it is passed on unchanged.
                            String deviceName = device != null ? device.getName() : null;

                            handler.post(new PopupShowTask(service, deviceName, (byte) 0));
                            return;
                        }
                        case 1821585647: {
                            if(!action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                                return;
                            }

                            // The pods count as disconnected until their next advertisement.
                            if(AirPodsReceiver.isHeadphonesDevice(intent)) PodConnection.connected = false;
                            // The dismiss popup uses the same two conditions as the connect popup.
                            if(AirPodsReceiver.isHeadphonesDevice(intent) && AppPreferences.getPreferences(service).getBoolean(PrefKey.POPUP.getKey(), false)) {
                                handler.post(new PopupDismissTask(service, (byte) 1));
                            }

                            // Runs for every disconnect whose action text matches, whether or not
                            // the device is headphone-class.
                            CompatHelper.notifyPodStatus(service, null);
                            return;
                        }
                    }

                    // Any other action is ignored, and so is a null action below.
                    return;
                }

                return;
            }
            // Every broadcast is passed to handle(); neither the context nor the intent is
            // forwarded.
            case 1: {
                ((BroadcastHandler)this.target).handle();
                return;
            }
            default: {
                TaskOwner owner = (TaskOwner)this.target;
                // A null intent or null action is only logged as a warning. Each log call first
                // passes the logger through TaskOwner.checkActive.
                if(intent == null) {
                    MeasurementLogger logger = owner.logger;
                    TaskOwner.checkActive(logger);
                    logger.warning.log("App receiver called with null intent");
                    return;
                }

                String action = intent.getAction();
                if(action == null) {
                    MeasurementLogger logger = owner.logger;
                    TaskOwner.checkActive(logger);
                    logger.warning.log("App receiver called with null action");
                    return;
                }

                switch(action.hashCode()) {
                    case -1928239649: {
                        if(!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            break;
                        }

                        FlagLoader.load();
                        // FlagLoader.load() runs first. The trigger task is then scheduled only if
                        // the TRIGGER_RECEIVER flag is enabled; otherwise the broadcast is dropped
                        // without a log line.
                        if(owner.config.isEnabled(null, MeasurementFlags.TRIGGER_RECEIVER)) {
                            MeasurementLogger logger = owner.logger;
                            TaskOwner.checkActive(logger);
                            logger.verbose.log("App receiver notified triggers are available");
                            WorkScheduler scheduler = owner.scheduler;
                            TaskOwner.checkActive(scheduler);
                            scheduler.post(new MeasurementTask(owner, (byte) 4));
                        }
                        return;
                    }
                    case 1279883384: {
                        // Unlike triggers, batches are scheduled with no flag check.
                        if(!action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                            break;
                        }

                        MeasurementLogger logger = owner.logger;
                        TaskOwner.checkActive(logger);
                        logger.verbose.log("[sgtm] App Receiver notified batches are available");
                        WorkScheduler scheduler = owner.scheduler;
                        TaskOwner.checkActive(scheduler);
                        scheduler.post(new MeasurementTask(this, (byte) 3));
                        return;
                    }
                    default: {
                        break;
                    }
                }

                // Reached through break, either when the hash is unknown or when a known hash has
                // different text.
                MeasurementLogger logger = owner.logger;
                TaskOwner.checkActive(logger);
                logger.warning.log("App receiver called with unknown action");
                return;
            }
        }
    }
}
