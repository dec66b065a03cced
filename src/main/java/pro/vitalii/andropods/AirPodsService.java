/*
 * Runs as a started, unbound service. onCreate loads a notification sound and sets up a number of
 * parts: a receiver for Bluetooth ACL and screen on/off broadcasts, call-state listening, a media
 * session, a popup and a device scanner. onDestroy releases the player and the session and removes
 * the receivers and listeners. onStartCommand with no action or "start" moves the service to the
 * foreground and runs a start routine as a task; "stop" halts the scanner, dismisses the popup and
 * stops the service. The audio focus methods, onDestroy and the "stop" path need the fields that
 * onCreate assigns.
 */
package pro.vitalii.andropods;

import android.app.Service;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;

import unnamed.AbstractTask;
import unnamed.AirPodsPopup;
import unnamed.AirPodsReceiver;
import unnamed.AppPreferences;
import unnamed.AssistantDialogListener;
import unnamed.AssistantLauncher;
import unnamed.AudioFocusListener;
import unnamed.CompatHelper;
import unnamed.DeviceScanner;
import unnamed.DialogParams;
import unnamed.DispatcherDefaults;
import unnamed.EmptyContext;
import unnamed.EventLogger;
import unnamed.ExecutionContext;
import unnamed.MediaSessionHolder;
import unnamed.PhoneStateListenerImpl;
import unnamed.PopupDialogBuilder;
import unnamed.PrefKey;
import unnamed.ServiceCallback;
import unnamed.ServiceHelper;
import unnamed.ServiceStartCoroutine;
import unnamed.StandaloneTask;
import unnamed.TaskDispatcher;
import unnamed.TelephonyCallbackImpl;

/** @noinspection deprecation*/
public final class AirPodsService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Several fields are assigned only in onCreate. The methods below throw through
     * Intrinsics.throwUninitializedPropertyAccessException if audioManager, scanner, popupManager, mediaPlayer or
     * mediaSession is still null.
     */
    public AirPodsPopup popupManager;
    public DeviceScanner scanner;
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    /**
     * Volatile so that a write made on one thread is seen on another. The TelephonyCallback
     * registered in onCreate runs on the executor's background thread, while lifecycle methods and
     * handler posts run on the main thread.
     */
    public volatile Long lastCallStateChangeTime;
    public volatile StandaloneTask job;
    public Integer previousCallState;
    /**
     * Written by requestAudioFocus on API 26+ and read by abandonAudioFocus, so on those versions
     * a request must come before an abandon. Each new request replaces the last one, and only the
     * newest can be abandoned.
     */
    public AudioFocusRequest focusRequest;
    /**
     * The same listener instance goes to every request and to the pre-26 abandonAudioFocus, which
     * releases focus only for the listener it was requested with.
     */
    public final AudioFocusListener focusChangeListener = new AudioFocusListener();
    /**
     * Registered in registerAirPodsReceiver and unregistered in onDestroy. unregisterReceiver
     * throws IllegalArgumentException for a receiver that was never registered.
     */
    public final AirPodsReceiver receiver = new AirPodsReceiver(this, (byte) 0);
    public MediaSessionHolder mediaSession;
    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * service, which is the main thread, so posts run after the current callback. onDestroy and
     * onSharedPreferenceChanged clear every message on it, not only launcher posts.
     */
    public final Handler handler = new Handler();
    public final PhoneStateListenerImpl phoneStateListener = new PhoneStateListenerImpl(this);
    /**
     * Non-null only when onCreate registered it (API 31+ with READ_PHONE_STATE granted). onDestroy
     * checks this to decide whether to unregister it and shut down executor.
     */
    public TelephonyCallbackImpl telephonyCallback;
    public ExecutorService executor;

    /**
     * Does nothing unless the ASSISTANT preference is on or the VOICE_CALL preference is on. It never
     * posts in car UI mode. It only posts to the handler, so the launcher runs after the current
     * main-thread callback returns.
     */
    public final void checkAssistantMode() {
        if (!AppPreferences.isAssistantEnabled(this) && !AppPreferences.getPreferences(this).getBoolean(PrefKey.VOICE_CALL.getKey(), false)) {
            return;
        }

        if (((UiModeManager) getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() != Configuration.UI_MODE_TYPE_CAR) {
            this.handler.post(new AssistantLauncher(this, (byte) 0));
        }
    }

    /**
     * Releases focus through the same API that requestAudioFocus used at this SDK level: the
     * stored AudioFocusRequest on API 26+, and the shared listener below that.
     */
    public final void abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                AudioFocusRequest focusRequest = this.focusRequest;
                // getClass() works as a null check: it throws NullPointerException when
                // requestAudioFocus has not yet run on API 26+.
                focusRequest.getClass();
                audioManager.abandonAudioFocusRequest(focusRequest);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                // throw null makes sure this branch never returns, even if throwUninitializedPropertyAccessException
                // did.
                throw null;
            }
        } else {
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                audioManager.abandonAudioFocus(this.focusChangeListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                throw null;
            }
        }
    }

    public final void requestAudioFocus() {
        AudioFocusListener focusChangeListener = this.focusChangeListener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Asks for temporary focus during which no other app should play audio. Every call
            // builds a fresh request and does not reuse focusRequest.
            AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .build();
            this.focusRequest = request;
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                request.getClass();
                audioManager.requestAudioFocus(request);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                throw null;
            }
        } else {
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                throw null;
            }
        }
    }

    /**
     * Opens the voice command activity. If that fails, it logs an ASSISTANT_CRASHED event with
     * device info and the exception message, then shows a yes/no dialog offering to install the
     * assistant. Every exception is caught, including ActivityNotFoundException when no app
     * handles VOICE_COMMAND.
     */
    public final void launchAssistant() {
        try {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a service context.
            startActivity(new Intent("android.intent.action.VOICE_COMMAND").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            ServiceHelper.putDeviceInfo(bundle);
            bundle.putString("exception", e.getMessage());
            Context applicationContext = getApplicationContext();
            applicationContext.getClass();
            EventLogger.logEvent(applicationContext, "ASSISTANT_CRASHED", bundle);
            AssistantDialogListener listener = new AssistantDialogListener(this, (byte) 1);
            PopupDialogBuilder builder = new PopupDialogBuilder(this);
            DialogParams params = builder.params;
            params.message = "Seems Google Assistant is not installed. Do you want to install it?";
            params.positiveText = getString(android.R.string.yes);
            params.positiveListener = listener;
            params.negativeText = getString(android.R.string.no);
            params.negativeListener = listener;
            builder.create().show();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null makes the service start-only, so bindService callers get no binder.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        applicationContext.getClass();
        // MediaPlayer.create returns null if the raw resource cannot be prepared, and a null
        // player later makes onDestroy throw.
        this.mediaPlayer = MediaPlayer.create(applicationContext, R.raw.notification);
        registerAirPodsReceiver();
        // From API 31 the call-state callback is registered only when READ_PHONE_STATE is granted,
        // so without that permission those versions do no call-state listening. The older listen
        // path runs with no permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                this.telephonyCallback = new TelephonyCallbackImpl(this);
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                this.executor = Executors.newSingleThreadExecutor();
                telephonyManager.registerTelephonyCallback(this.executor, this.telephonyCallback);
            }
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        mediaSession = new MediaSessionHolder(getApplicationContext(), (byte) 0);
        AppPreferences.getPreferences(this).registerOnSharedPreferenceChangeListener(this);
        // This runs before audioManager, popupManager and scanner are assigned. That order works
        // because checkAssistantMode only posts to the handler, and the post runs after onCreate
        // returns.
        checkAssistantMode();
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.popupManager = new AirPodsPopup(Objects.requireNonNull(getApplicationContext()));
        this.scanner = new DeviceScanner(Objects.requireNonNull(getApplicationContext()), new ServiceCallback(this, (byte) 4));
    }

    public final void registerAirPodsReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        // Screen on/off broadcasts reach only receivers registered at runtime like this one.
        registerReceiver(this.receiver, filter);
    }

    /**
     * Throws before unregistering anything if mediaPlayer or mediaSession was never set.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            MediaSessionHolder session = this.mediaSession;
            if (session != null) {
                session.release();
                // Drops any AssistantLauncher still waiting on the handler, so none runs after the
                // service is gone.
                this.handler.removeCallbacksAndMessages(null);
                unregisterReceiver(this.receiver);
                AppPreferences.getPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                // LISTEN_NONE is sent on every API level, even when the API 31+ path registered a
                // callback instead of this listener.
                telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
                if (this.telephonyCallback != null) {
                    // shutdown lets callback events already queued finish, but the executor
                    // accepts no new tasks.
                    telephonyManager.unregisterTelephonyCallback(this.telephonyCallback);
                    this.executor.shutdown();
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
        throw null;
    }

    /**
     * Only ASSISTANT and VOICE_CALL matter here. All pending handler posts are dropped first, so a
     * toggle never leaves two launchers queued; if either flag is still on, checkAssistantMode
     * posts again unless the UI is in car mode. For example, turning ASSISTANT off while
     * VOICE_CALL is off clears the queue and posts nothing.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (Intrinsics.areEqual(key, PrefKey.ASSISTANT.getKey()) || Intrinsics.areEqual(key, PrefKey.VOICE_CALL.getKey())) {
            this.handler.removeCallbacksAndMessages(null);
            if (!AppPreferences.isAssistantEnabled(this) && !AppPreferences.getPreferences(this).getBoolean(PrefKey.VOICE_CALL.getKey(), false)) {
                return;
            }
            checkAssistantMode();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent counts the same as an intent with no action, and both take the start path.
        // The system passes a null intent when it recreates this START_STICKY service after its
        // process was killed.
        String action = intent != null ? intent.getAction() : null;
        if (action == null || Intrinsics.areEqual(intent.getAction(), "start")) {
            try {
                // startForeground throws IllegalStateException when the app may not start a
                // foreground service at that moment (from API 31). It throws SecurityException
                // when a required foreground permission is missing. In either case the service
                // stops, and START_NOT_STICKY keeps the system from recreating it.
                startForeground(101, CompatHelper.createNotification(this, null));
            } catch (IllegalStateException e) {
                stopSelf();
                return START_NOT_STICKY;
            } catch (SecurityException e) {
                stopSelf();
                return START_NOT_STICKY;
            }

            // Run the start routine as a standalone task, on the default dispatcher unless the context brings its own
            ServiceStartCoroutine startRoutine = new ServiceStartCoroutine(this, null, (byte) 1);
            EmptyContext emptyContext = EmptyContext.INSTANCE;
            ExecutionContext scopeContext = AppPreferences.createScope(emptyContext, emptyContext, true);
            TaskDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
            ExecutionContext context = scopeContext != defaultDispatcher && scopeContext.get(ContinuationInterceptor.Key) == null
                    ? scopeContext.plus(defaultDispatcher)
                    : scopeContext;
            AbstractTask task = new StandaloneTask(context, true);
            task.start(CoroutineStart.DEFAULT, task, startRoutine);
            return START_STICKY;
        }
        // The stop path needs scanner and popupManager from onCreate. stopForeground(true) also
        // removes the notification posted with id 101, and stopSelf then leads to onDestroy.
        if (Intrinsics.areEqual(intent.getAction(), "stop")) {
            DeviceScanner deviceScanner = this.scanner;
            if (deviceScanner != null) {
                deviceScanner.stop();
                AirPodsPopup popup = this.popupManager;
                if (popup != null) {
                    popup.dismiss();
                    Context applicationContext = getApplicationContext();
                    applicationContext.getClass();
                    EventLogger.logEvent(applicationContext, "SERVICE_STOPPED");
                    stopForeground(true);
                    stopSelf();
                    return START_STICKY;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("popupManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("scanner");
                throw null;
            }
        }
        // Any other action is ignored and the service keeps running.
        return START_STICKY;
    }

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }
}
