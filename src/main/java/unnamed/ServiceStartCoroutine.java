/*
 * Coroutine body whose kind byte picks one of three jobs for its payload. Kind 0 and the default
 * kind record device info and log a case-open event. Kind 1 starts the service's scanner when the
 * display and preference checks allow it, then logs a service-start event. invoke builds a fresh
 * instance tied to the given completion through create and runs invokeSuspend at once with Unit.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;

import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import pro.vitalii.andropods.AirPodsService;

public final class ServiceStartCoroutine extends BaseContinuation implements CoroutineInvoker {
    public final byte kind;
    public final Object payload;

    public ServiceStartCoroutine(Object payload, ContinuationHandle continuation, byte kind) {
        super(continuation);
        this.kind = kind;
        this.payload = payload;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object result) {
        int i = 0;
        switch (kind) {
            case 0:
                // Rethrows if the resumed result is a failure, before any side effect.
                ResultKt.throwOnFailure(result);
                ServiceHelper.putDeviceInfo(new Bundle());
                // payload must be a DeviceScanner here, or the cast throws ClassCastException.
                EventLogger.logEvent(((DeviceScanner) this.payload).context, "CASE_OPENED_WITH_DATA");
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                AirPodsService airPodsService = (AirPodsService) this.payload;
                Object systemService = airPodsService.getSystemService("display");
                systemService.getClass();
                Display[] displays = ((DisplayManager) systemService).getDisplays();
                displays.getClass();
                // Scanning starts when any display is on, or when suspend/resume is enabled.
                while (true) {
                    // Any display that is not STATE_OFF leads to the scanner start; with two
                    // displays, first off and second on, this happens at i = 1.
                    if (i < displays.length) {
                        int next = i + 1;
                        Display display;
                        try {
                            display = displays[i];
                        } catch (ArrayIndexOutOfBoundsException e) {
                            throw new NoSuchElementException(e.getMessage());
                        }
                        if (display.getState() == Display.STATE_OFF) {
                            i = next;
                            continue;
                        }
                    } else if (!AppPreferences.getPreferences(airPodsService).getBoolean(PrefKey.SUSPEND.getKey(), false)
                            && !AppPreferences.getPreferences(airPodsService).getBoolean(PrefKey.RESUME.getKey(), false)) {
                        break;
                    }
                    DeviceScanner deviceScanner = airPodsService.scanner;
                    // scanner is a late-initialized property, so an unset scanner throws the
                    // uninitialized-property exception instead of starting.
                    if (deviceScanner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("scanner");
                        throw null;
                    }
                    // The break after start means the scanner starts at most once per run, however
                    // many displays are on.
                    deviceScanner.start();
                    break;
                }
                Context applicationContext = airPodsService.getApplicationContext();
                applicationContext.getClass();
                // SERVICE_STARTED is logged whether or not the scanner was started.
                EventLogger.logEvent(applicationContext, "SERVICE_STARTED");
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                ServiceHelper.putDeviceInfo(new Bundle());
                EventLogger.logEvent(((AirPodsPopup) this.payload).context, "CASE_OPENED");
                return Unit.INSTANCE;
        }
    }

    @Override // unnamed.CoroutineInvoker
    public final Object invoke(Object receiver, Object completion) {
        switch (kind) {
            case 0:
                // The receiver is passed to create, but create ignores it and reuses this.payload
                // with the same kind.
                return ((ServiceStartCoroutine) create((ContinuationHandle) completion, receiver)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ServiceStartCoroutine) create((ContinuationHandle) completion, receiver)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ServiceStartCoroutine) create((ContinuationHandle) completion, receiver)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.BaseContinuation
    public final ContinuationHandle create(ContinuationHandle continuation, Object receiver) {
        switch (kind) {
            case 0:
                // Each branch copies payload and kind into a new instance bound to the given
                // continuation.
                return new ServiceStartCoroutine((DeviceScanner) this.payload, continuation, (byte) 0);
            case 1:
                return new ServiceStartCoroutine((AirPodsService) this.payload, continuation, (byte) 1);
            default:
                return new ServiceStartCoroutine((AirPodsPopup) this.payload, continuation, (byte) 2);
        }
    }
}
