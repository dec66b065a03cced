/*
 * Exercises assorted library pieces under Robolectric: a remote config store backed by a fake
 * server and shared storage, a measurement broadcast receiver and its trigger queue, script-value
 * helpers, coroutine exception routing, compat helpers for configuration and receivers, an
 * override request error handler and coroutine wrappers around a service holder. The config tests
 * share one ConfigEnvironment whose executor runs tasks inline, so fetches and refreshes finish
 * before the next assertion. The environment's storage maps outlive any single store, which is how
 * a store created later sees what an earlier one fetched. Several tests read Robolectric's
 * captured log lines to check what was logged and in what order.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.InputEvent;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ApiClient server = new ApiClient();
    /**
     * Counts the environment's initialisation callbacks. It is an array so the lambda below can
     * increment it.
     */
    private final int[] inits = {0};
    /**
     * Runnable::run executes posted work on the calling thread, and every task store wraps the
     * same fake server, so all stores in a test see the same remote configs.
     */
    private final ConfigEnvironment env = new ConfigEnvironment(ctx, Runnable::run, () -> new TaskStore(server), () -> inits[0]++);

    /**
     * Builds a config message by asking the default instance for a new object through dispatch(4).
     * It then fills in the token label and data that the store later reads back.
     */
    private static LogEventProto remoteConfig(String token, ByteString data) {
        LogEventProto config = (LogEventProto) LogEventProto.getDefaultInstance().dispatch(4);
        config.setLabel(token);
        config.setData(data);
        return config;
    }

    @Test
    public void remoteConfigStoreLoadsFetchesAndCaches() {
        RemoteConfigStore store = new RemoteConfigStore(env, RemoteConfigStore.DEFAULT_SETTINGS);
        // With nothing stored and nothing on the server, the store yields a NOT_FOUND config and
        // caches it, so the second call returns the same object.
        ConfigInfo missing = store.getOrCreateConfig();
        assertEquals(StatusCode.NOT_FOUND, missing.status);
        assertSame(missing, store.getOrCreateConfig());
        store.fetchConfig();
        // A fetch with no server entry logs the failure under the store's tag rather than
        // throwing.
        assertEquals("Failed to fetch config " + ctx.getPackageName(), ShadowLog.getLogsForTag("RemoteConfigStore").get(0).msg);

        ByteString data = new ByteString(new byte[] {1});
        server.configs.put(ctx.getPackageName(), remoteConfig("v1", data));
        // A successful fetch saves the snapshot in the shared environment storage, which is where
        // the next store reads it from.
        store.fetchConfig();
        RemoteConfigStore next = new RemoteConfigStore(env, RemoteConfigStore.DEFAULT_SETTINGS);
        int[] used = {0};
        next.listeners.add(() -> used[0]++);
        // Loading the stored snapshot marks its data as in use, runs the environment's init
        // callback once and notifies the registered listener once.
        assertEquals("v1", next.getOrCreateConfig().token);
        assertSame(data, env.storage.inUse.get(ctx.getPackageName()));
        assertEquals(1, inits[0]);
        assertEquals(1, used[0]);
        // With the boolean option on and the snapshots cleared, each call builds a fresh config
        // instead of returning a cached one.
        RemoteConfigStore enabled = new RemoteConfigStore(env, new ConfigStoreOptions(SharedFunctions.DEFAULT_NAME, true, DefaultCacheSettings.DEFAULT));
        env.storage.snapshots.clear();
        assertNotSame(enabled.getOrCreateConfig(), enabled.getOrCreateConfig());
    }

    @Test
    public void remoteConfigStoreDefaultsUnsyncedAndRefreshesOldSnapshots() {
        String name = ctx.getPackageName();
        server.configs.put(name, LogEventProto.getDefaultInstance());
        // The server returns the default message, so the fetched snapshot carries no data.
        new RemoteConfigStore(env, RemoteConfigStore.DEFAULT_SETTINGS).fetchConfig();
        assertSame(LogEventProto.getDefaultInstance(), new RemoteConfigStore(env, RemoteConfigStore.DEFAULT_SETTINGS).getOrCreateConfig().payload);
        // With that data-less snapshot loaded, nothing is recorded as in use.
        assertTrue(env.storage.inUse.isEmpty());

        server.configs.put(name, remoteConfig("v2", ByteString.EMPTY));
        // A fetch time of 0 marks the stored snapshot as old, so loading it also starts a refresh.
        env.storage.fetchedAt.put(name, 0L);
        // The caller still gets the stored snapshot's empty token. Because the executor runs
        // inline, the refresh has already replaced the stored snapshot with v2.
        assertEquals("", new RemoteConfigStore(env, RemoteConfigStore.DEFAULT_SETTINGS).getOrCreateConfig().token);
        assertEquals("v2", env.storage.snapshots.get(name).token);
    }

    @Test
    public void measurementReceiverLogsAndPostsWork() {
        // The inline executor makes posted receiver work finish before the assertions.
        TaskOwner owner = new TaskOwner(Runnable::run);
        AirPodsReceiver receiver = new AirPodsReceiver(owner);
        // A null intent, a missing action and an unrecognised action are each only logged. The
        // expected log list below checks them in order.
        receiver.onReceive(ctx, null);
        receiver.onReceive(ctx, new Intent());
        String m = "com.google.android.gms.measurement.";
        receiver.onReceive(ctx, new Intent(m + "OTHER"));
        Intent triggers = new Intent(m + "TRIGGERS_AVAILABLE");
        owner.availableTriggers.add(new TriggerUri(1, 100));
        // With the trigger receiver flag unset, the receiver only logs and leaves the queued
        // trigger in place.
        receiver.onReceive(ctx, triggers);
        assertEquals(1, owner.availableTriggers.size());
        owner.config.values.put(MeasurementFlags.TRIGGER_RECEIVER.name, true);
        // Once the flag is true, the queued trigger is handed to the component for processing.
        receiver.onReceive(ctx, triggers);
        assertEquals(1, owner.component.processed.size());
        // The batches action leaves the component's processed list empty and logs the sgtm line
        // seen in the list below.
        receiver.onReceive(ctx, new Intent(m + "BATCHES_AVAILABLE"));
        assertTrue(owner.component.processed.isEmpty());
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Measurement")) logged.add(item.msg);
        assertEquals(Arrays.asList("App receiver called with null intent", "App receiver called with null action",
                "App receiver called with unknown action", "App receiver notified triggers are available",
                "[sgtm] App Receiver notified batches are available", "Uploading trigger of source 1"), logged);
    }

    @Test
    public void expiredEntriesQueueOnlyNewerTriggers() {
        TaskOwner owner = new TaskOwner(Runnable::run);
        // prepare runs before the runnable so that the persisted state it reads is in place.
        owner.component.prepare();
        // Source 1 was last seen at 100, so a trigger for it is queued only if its timestamp is
        // greater than 100.
        owner.persistedState.getLastTimestamps().put(1, 100L);
        TriggerUri newer = new TriggerUri(1, 150), otherSource = new TriggerUri(2, 5);
        // Of the three triggers, (1, 100) equals the stored time and is dropped, and (1, 150) is
        // newer, so it is kept. Source 2 has no stored time and is also kept. Kept triggers stay
        // in input order.
        new NewTriggersRunnable(owner.component, Arrays.asList(new TriggerUri(1, 100), newer, otherSource)).run();
        assertEquals(Arrays.asList(newer, otherSource), owner.component.processed);
        assertFalse(new ConstantFalseTask(owner).isCancellable());
    }

    @Test
    public void serviceHelperScriptValuesCountersAndChecks() {
        ScriptMap map = new ScriptMap();
        map.properties.put("n", new ScriptNumber(2));
        map.properties.put("s", new ScriptString("x"));
        map.properties.put("z", ScriptValue.NULL);
        map.properties.put("u", ScriptValue.UNDEFINED);
        map.properties.put("a", new ScriptArray(Arrays.asList(ScriptValue.UNDEFINED, new ScriptString("y"))));
        // Numbers convert to Double and script null becomes an empty string. Undefined properties
        // are dropped (there is no "u" key), and so are undefined array elements.
        assertEquals(Map.of("n", 2.0, "s", "x", "z", "", "a", Arrays.asList("y")), ServiceHelper.toJavaMap(map));

        ExecutionContext script = new ExecutionContext(EmptyCoroutineContext.INSTANCE);
        // The counter starts at 999999, so two increments would pass one million. The result shows
        // it stops at 1000000.
        script.setVariable("runtime.counter", new ScriptNumber(999999));
        ServiceHelper.incrementInstructionCounter(script);
        ServiceHelper.incrementInstructionCounter(script);
        assertEquals(1000000.0, script.getVariable("runtime.counter").getNumber(), 0);
        // "add" with a minimum of 2 fails when given a one-element list.
        assertThrows(IllegalArgumentException.class, () -> ServiceHelper.checkMinArgCount("add", 2, Arrays.asList(1)));
        assertEquals(3, ServiceHelper.getLastElement(new ArrayList<>(Arrays.asList(1, 3))));
        assertTrue(ServiceHelper.isNonNegativeInteger(new ScriptString("4")));
        assertSame(new ScriptCommand(7, "add"), ServiceHelper.getCommand("7"));
        assertNull(ServiceHelper.getCommand(""));
        // 64 is 1 shifted left by 6, and the index returned is 6.
        assertEquals(6, ServiceHelper.getTypeIndex(64));
        // NaN compares unequal to NaN, as in double comparison.
        assertFalse(ServiceHelper.isEqualValue(new ScriptNumber(Double.NaN), new ScriptNumber(Double.NaN)));
        assertNotNull(ServiceHelper.getFilesDirWithRetry(ctx));
    }

    @Test
    public void coroutineExceptionsReachHandlersThenThread() {
        List<Throwable> handled = new ArrayList<>(), reported = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        // Swaps in a recording handler for the current thread. The finally block restores it and
        // clears the static handler list, so later tests don't inherit either.
        thread.setUncaughtExceptionHandler((t, e) -> reported.add(e));
        // The first handler throws, which shows that one failing handler doesn't stop the next
        // from running.
        HandlerRegistry.handlers.add(e -> { throw new IllegalStateException("handler"); });
        HandlerRegistry.handlers.add(handled::add);
        RuntimeException boom = new RuntimeException("boom");
        try {
            ServiceHelper.handleCoroutineException(null, boom);
        } finally {
            HandlerRegistry.handlers.clear();
            thread.setUncaughtExceptionHandler(previous);
        }
        assertEquals(Arrays.asList(boom), handled);
        // The thread handler receives two throwables: first one that carries boom as a suppressed
        // exception, then boom itself.
        assertEquals(2, reported.size());
        assertSame(boom, reported.get(0).getSuppressed()[0]);
        assertSame(boom, reported.get(1));
        // boom itself gains a CoroutineFailure suppressed entry before it reaches the thread.
        assertTrue(boom.getSuppressed()[0] instanceof CoroutineFailure);
    }

    @Test
    public void compatHelperMergesColourModeAndCachesInstantApp() {
        Configuration from = new Configuration(), newer = new Configuration(), dest = new Configuration();
        // Worked numbers: from is 9 and newer is 10, so they differ in bits 1 and 2 and share bit
        // 8. dest starts at 1 and ends at 3, so the shared bit 8 is not copied.
        from.colorMode = 1 | 8;
        newer.colorMode = 2 | 8;
        dest.colorMode = 1;
        CompatHelper.mergeConfigChanges(from, newer, dest);
        assertEquals(1 | 2, dest.colorMode);
        assertFalse(CompatHelper.isInstantApp(ctx));
        // After the first call, the instant-app answer and the application context stay in static
        // fields.
        assertEquals(Boolean.FALSE, CompatHelper.instantAppCache);
        assertSame(ctx.getApplicationContext(), CompatHelper.appContext);
    }

    @Test
    public void compatHelperGuardsNotExportedReceiversAndKeepsOnlyTheInstantAppFlag() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {}
        };
        // A not-exported receiver with no permission is registered guarded by ContextCompat's
        // receiver permission.
        CompatHelper.registerReceiverCompat(ctx, receiver, new IntentFilter("a"), null, Context.RECEIVER_NOT_EXPORTED);
        // For an exported receiver with the instant-app bit, only that bit survives in the
        // registered flags.
        CompatHelper.registerReceiverCompat(ctx, receiver, new IntentFilter("b"), "p", Context.RECEIVER_EXPORTED | Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        List<ShadowApplication.Wrapper> mine = new ArrayList<>();
        // Keeps only this test's receiver, since the application may hold other registrations.
        for (ShadowApplication.Wrapper w : shadowOf((Application) ctx).getRegisteredReceivers()) if (w.broadcastReceiver == receiver) mine.add(w);
        assertEquals(ContextCompat.getReceiverPermission(ctx), mine.get(0).broadcastPermission);
        assertEquals(Context.RECEIVER_VISIBLE_TO_INSTANT_APPS, mine.get(1).flags);
    }

    @Test
    public void overrideRequestErrorsLogTheirEventThenFinish() {
        List<Integer> events = new ArrayList<>();
        int[] finished = {0};
        // Records each logged event code. The last callback counts how many times the request
        // finishes.
        OverrideRequestHandler handler = new OverrideRequestHandler((event, op, result) -> events.add(event), 3, null, () -> finished[0]++);
        handler.handleError(new TimeoutException());
        handler.handleError(new IllegalStateException());
        // A timeout logs 102 and an IllegalStateException logs 95, and each error finishes the
        // request once.
        assertEquals(Arrays.asList(102, 95), events);
        assertEquals(2, finished[0]);
    }

    @Test
    public void serviceHolderOrphansHandArgumentsToTheService() throws Exception {
        // The service is built with 1, which runServiceStart returns below.
        ServiceHolder holder = new ServiceHolder(new ServiceHolder.Service(1));
        Uri uri = Uri.parse("https://a.example/s");
        InputEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        // runBlocking drives each suspend helper to completion on this thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AcknowledgePurchaseCoroutineKt.acknowledgeUri(holder, uri, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> InputUriCoroutineKt.handleInputUri(holder, uri, event, c));
        // acknowledgeUri registers the uri, then handleInputUri registers the uri and the event,
        // in that order.
        assertEquals(Arrays.asList(uri, uri, event), holder.service.registered);
        assertEquals((Object) 1, BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AirPodsServiceCoroutineKt.runServiceStart(holder, c)));
    }
}
