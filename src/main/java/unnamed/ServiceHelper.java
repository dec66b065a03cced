/*
 * Pairs a small abstract contract with a set of static helpers. Subclasses build an intent from an
 * input, parse its returned result and supply a delay, and createPlugin defaults to null. One
 * group of helpers converts and compares script values: numeric coercions, recursive conversion of
 * script maps and arrays to HashMap and List, a capped instruction counter kept in an
 * ExecutionContext, argument-count checks and command lookup. Another group wraps Android calls
 * for permission checks, device details, opening store or web links, card shadow padding, and
 * starting or stopping the imported service class based on Bluetooth state and a preference.
 * Exception helpers attach suppressed exceptions, using reflection on old API levels, and route
 * coroutine failures to registered handlers and then to the thread's uncaught handler.
 */
package unnamed;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.coroutines.CoroutineContext;

import pro.vitalii.andropods.AirPodsService;

/**
 * Has no instance fields. The static fields are shared process-wide, and only the abstract methods
 * and createPlugin depend on the subclass.
 */
public abstract class ServiceHelper {

    /**
     * @return a delay value supplied by the implementation.
     */
    public abstract long getDelay();

    /**
     * Builds the intent for the given input.
     *
     * @param context
     * @param input
     * @return the intent to launch.
     */
    public abstract Intent buildIntent(Context context, Object input);

    /**
     * Parses a returned result.
     * @param resultCode Returned result code.
     * @param data Returned data.
     * @return the parsed value.
     */
    public abstract Object parseResult(int resultCode, Intent data);

    /**
     * @param context
     * @param input
     * @return null by default.
     */
    public Splitter createPlugin(Context context, Object input) {
        // Unless a subclass overrides this, no Splitter is supplied.
        return null;
    }
    /**
     * NaN, infinities and zero all give 0. Other values are truncated toward zero, reduced modulo
     * 2^32 with the sign kept, and then cast to int, which keeps only the low 32 bits.
     */
    public static int toInt32(final double num) {
        if (Double.isNaN(num) || Double.isInfinite(num) || num == 0) return 0;

        // Example: 4294967297.5 truncates to 4294967297, and the remainder leaves 1. Example:
        // 3000000000 stays 3000000000 after the remainder, and the int cast turns it into
        // -1294967296.
        final long wrapped = (long) (((num > 0 ? 1 : -1) * Math.floor(Math.abs(num))) % 4294967296d);

        return (int) wrapped;
    }

    public static double toInteger(final double num) {
        if (Double.isNaN(num)) return 0.0;

        // The -0 here is the int zero, so this is the same test as num == 0. Both 0.0 and -0.0 are
        // returned unchanged, keeping their sign, and infinities pass through as well.
        if (Double.isInfinite(num) || num == 0 || num == -0) return num;

        // Truncates toward zero: 2.7 gives 2.0 and -2.7 gives -2.0.
        return (num > 0 ? 1 : -1) * (Math.floor(Math.abs(num)));
    }

    public static ValueHolder sharedValue;
    public static final ValueHolder undefinedValue = new ValueHolder(null, null,
            null, (byte) 12);
    /**
     * Each array below has a twin with the same contents; they are separate instances, so writing
     * into one leaves its twin untouched.
     */
    public static final String[] adImpressionEvents = { "ad_impression" };
    public static final String[] adImpressionAndPurchaseEvents = { "ad_impression", "in_app_purchase" };
    public static final String[] adImpressionEventsCopy = { "ad_impression" };
    public static final String[] adImpressionAndPurchaseEventsCopy = { "ad_impression", "in_app_purchase" };

    /**
     * Converts recursively. Undefined becomes null and ScriptNull becomes the empty string. Maps
     * become HashMaps and arrays become Lists; any other value becomes its number, or its getValue
     * when the number is NaN.
     */
    public static Object toJavaObject(ScriptValue value) {
        if (ScriptValue.UNDEFINED.equals(value)) {
            return null;
        } else if (ScriptValue.NULL.equals(value)) {

            // Because ScriptNull becomes "" rather than null, it survives the null filtering in
            // the array branch and in toJavaMap; only undefined entries are dropped.
            return "";
        } else if (value instanceof ScriptMap) {
            return toJavaMap((ScriptMap) value);
        } else if (value instanceof ScriptArray) {
            List<Object> ret = new ArrayList<>();
            ScriptArray array = (ScriptArray) value;
            for (int index = 0; index < array.size(); index++) {
                if (index >= array.size()) {
                    throw new NoSuchElementException("Out of bounds index: " + index);
                }
                Object o = toJavaObject(array.get(index));
                // Undefined elements are skipped, so later items shift down: an array of 1,
                // undefined, 2 becomes a two-element List.
                if (o != null) ret.add(o);
            }
            return ret;
        } else if (!value.getNumber().isNaN()) {
            return value.getNumber();
        } else {
            return value.getValue();
        }
    }

    public static HashMap<String, Object> toJavaMap(ScriptMap scriptMap) {
        HashMap<String, Object> ret = new HashMap<>();
        // Copies the keys into a list first, so the loop walks a snapshot rather than the live key
        // set while it reads values.
        List<Object> keys = new ArrayList<Object>(scriptMap.properties.keySet());
        for (Object keyObject : keys) {
            // Every key must be a String; any other key type fails this cast with a
            // ClassCastException.
            String key = (String) keyObject;
            Object value = toJavaObject(scriptMap.get(key));
            if (value != null) {
                ret.put(key, value);
            }
        }
        return ret;
    }

    public static void incrementInstructionCounter(ExecutionContext executionContext) {

        // A NaN or infinite stored counter converts to 0 through toInt32, so counting restarts
        // from 0 instead of failing.
        final int counter = toInt32(executionContext.getVariable("runtime.counter")
                .getNumber() + 1);
        // Values up to 1000000 are stored. Beyond that, the variable stays at its last stored
        // value and every later call logs again; nothing is thrown here.
        if (counter <= 1000000) {
            executionContext.setVariable("runtime.counter", new ScriptNumber(counter));
        } else {
            ErrorLog.logMessage("Instructions allowed exceeded");

        }
    }

    public static Field suppressedAddMethodField;
    public static boolean suppressedAddMethodCached;

    public static Class cachedThrowableClass;
    public static boolean isThrowableClassCached;

    public static Field detailMessageField;
    public static boolean isDetailMessageFieldCached;

    public static Field stacktraceField;
    public static boolean isStacktraceFieldCached;

    public static void addSuppressedSafely(Throwable throwable, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException when an exception would suppress
        // itself, so that case returns early.
        if (throwable == suppressed) {
            return;
        }

        // When sdkInt is null, the version is treated as unknown and the direct addSuppressed call
        // is used.
        Integer sdk = SuppressedExceptionSupport.sdkInt;
        if (sdk != null && sdk < Build.VERSION_CODES.KITKAT) {
            // addSuppressed is called through reflection on these old API levels
            Method addMethod = ThrowableExt.addSuppressed;
            if (addMethod != null) {
                try {
                    addMethod.invoke(throwable, suppressed);
                } catch (Throwable t) {
                    // Any failure from invoke, including its InvocationTargetException wrapper, is
                    // rethrown as is through sneakyThrow, without being declared.
                    throw sneakyThrow(t);
                }
                // without the method the suppressed exception is dropped
            }
        } else {
            throwable.addSuppressed(suppressed);
        }
    }

    public static void logDebug(Object tag, String message) {

        // The tag is only used for its runtime class's simple name, so a null tag throws a
        // NullPointerException and an anonymous class yields an empty tag.
        String name = tag.getClass().getSimpleName();

        Log.d(name, message);
    }

    /**
     * Writes six Build values under fixed keys, then a combined DEVICE_DISPLAY_NAME that includes
     * the SDK level but leaves out BRAND.
     */
    public static final void putDeviceInfo(Bundle data) {
        String manufacturer = Build.MANUFACTURER;
        data.putString("MANUFACTURER", manufacturer);
        String model = Build.MODEL;
        data.putString("MODEL", model);
        String product = Build.PRODUCT;
        data.putString("PRODUCT", product);
        data.putString("BRAND", Build.BRAND);
        String device = Build.DEVICE;
        data.putString("DEVICE", device);
        String board = Build.BOARD;
        // The CPU key is filled from Build.BOARD.
        data.putString("CPU", board);
        // Produces, for example, "M , Mo, D, P, B, 33" for manufacturer M, model Mo, device D,
        // product P, board B and SDK 33. Only the first separator has a leading space.
        StringBuilder sb = new StringBuilder();
        sb.append(manufacturer);
        sb.append(" , ");
        sb.append(model);
        sb.append(", ");
        sb.append(device);
        sb.append(", ");
        sb.append(product);
        sb.append(", ");
        sb.append(board);
        sb.append(", ");
        sb.append(Build.VERSION.SDK_INT);
        data.putString("DEVICE_DISPLAY_NAME", sb.toString());
    }

    public static final boolean isAirPodsServiceRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // Integer.MAX_VALUE removes any cap on how many running services are listed, and a match
        // is by fully qualified class name.
        for (ActivityManager.RunningServiceInfo info : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (AirPodsService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isMissingBluetoothPermissions(Context context) {
        // Checks the two Bluetooth runtime permissions only on API 31 (S) and later, returning
        // true if either is missing; below S it always returns false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (!hasPermission(context, "android.permission.BLUETOOTH_CONNECT")
                || !hasPermission(context, "android.permission.BLUETOOTH_SCAN"));
    }

    public static final boolean isMissingLocationPermissions(Context context) {
        // The counterpart of the Bluetooth check: the two location permissions are checked only
        // below API 31, so at most one of these two helpers can return true on a given device.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S && (!hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                || !hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION"));
    }

    // A MIUI version name is only reported on MIUI builds
    public static final boolean isMiui() {
        String version = null;
        BufferedReader reader = null;
        try {
            // Reads only the first output line of getprop. An absent property gives an empty line
            // or null, and both count as false at the return; an IOException also ends in false.
            Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            version = line;
        } catch (IOException e) {
            // treated as not MIUI
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return !TextUtils.isEmpty(version);
    }

    public static final boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static final void openPlayStore(ContextWrapper wrapper, String packageName) {
        // Tries the market: scheme first. If no app handles it, the https store page is opened
        // instead, and an ActivityNotFoundException from that second call reaches the caller.
        try {
            wrapper.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=".concat(packageName))));
        } catch (ActivityNotFoundException e) {
            wrapper.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
        }
    }

    public static final void openUrl(Context context, String url) {
        // There is no fallback: an ActivityNotFoundException reaches the caller when no app
        // handles the URL.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    public static void setMaxElevation(CardDelegate delegate, float maxElevation) {
        RoundedCardDrawable background = (RoundedCardDrawable) delegate.cardBackground;
        CardView cardView = (CardView) delegate.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is updated and invalidated only when the elevation or either card flag
        // changed, so repeat calls with the same values trigger no redraw.
        if (maxElevation != background.padding || background.insetForPadding != useCompatPadding
                || background.insetForRadius != preventCornerOverlap) {
            background.padding = maxElevation;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Without compat padding, no shadow space is reserved and all four paddings are 0.
        if (!cardView.getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundedCardDrawable currentBackground = (RoundedCardDrawable) delegate.cardBackground;
        float padding = currentBackground.padding;
        float radius = currentBackground.radius;
        // 0.2928932188134524 is 1 - cos(45 degrees), the corner inset
        int horizontalPadding = (int) Math.ceil(cardView.getPreventCornerOverlap()
                ? (float) (radius * 0.2928932188134524 + padding) : padding);
        int verticalPadding = (int) Math.ceil(cardView.getPreventCornerOverlap()
                ? (float) (0.2928932188134524 * radius + padding * 1.5F) : padding * 1.5F);
        delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public static final void updateServiceState(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The service is started only when the Bluetooth adapter exists and is on, the preference
        // allows it, and the service is not already running.
        if ((adapter != null && adapter.isEnabled()) && AppPreferences.isServiceEnabled(context)
                && !isAirPodsServiceRunning(context)) {
            try {
                Intent intent = new Intent(context, AirPodsService.class);
                intent.setAction("start");
                // From Android O on, a service started while the app may be in the background has
                // to go through a foreground-service start; older levels use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ServiceStarter.startForegroundService(context, intent);
                } else {
                    context.startService(intent);
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException from the start call ends the method, skipping both
                // onServiceStarted and the stop branch.
                return;
            }
            ServiceStarter.onServiceStarted(context, null);
            return;
        }
        // Reached whenever the start conditions are not all met, including when the service
        // already runs and should keep running. The adapter is fetched again, and the stop action
        // is sent only when Bluetooth or the preference is off and the service is running.
        BluetoothAdapter currentAdapter = BluetoothAdapter.getDefaultAdapter();
        if ((currentAdapter == null || !currentAdapter.isEnabled() || !AppPreferences.isServiceEnabled(context))
                && isAirPodsServiceRunning(context)) {
            Intent intent = new Intent(context, AirPodsService.class);
            intent.setAction("stop");
            // Stopping works by delivering the "stop" action through startService rather than by
            // calling stopService.
            context.startService(intent);
        }
    }

    public static File getFilesDirWithRetry(Context context) {
        File filesDir = context.getFilesDir();
        // Retries once after a 100 ms sleep. A second null is logged and returned, so callers can
        // receive null.
        if (filesDir == null) {
            SystemClock.sleep(100L);
            File retriedFilesDir = context.getFilesDir();
            if (retriedFilesDir != null) {
                return retriedFilesDir;
            }
            ErrorLog.logMessage("getFilesDir returned null twice.");
            return null;
        }
        return filesDir;
    }

    public static void checkExactArgCount(String opName, int exactArgCount, List<?> args) {
        if (args.size() != exactArgCount) {
            // Example message: "add operation requires 2 parameters found 3".
            throw new IllegalArgumentException(
                opName + " operation requires " + exactArgCount + " parameters " + "found " + args.size());
        }
    }

    public static void checkMinArgCount(String opName, int requiredArgCount, List<?> args) {
        if (args.size() < requiredArgCount) {
            throw new IllegalArgumentException(
                opName + " operation requires at least " + requiredArgCount
                    + " parameters found " + args.size());
        }
    }

    /**
     * Unlike the exact and minimum checks, this one accepts only an ArrayList.
     */
    public static void checkMaxArgCount(String opName, int maxArgCount, ArrayList<?> args) {
        if (args.size() > maxArgCount) {
            throw new IllegalArgumentException(
                opName + " operation requires at most " + maxArgCount + " parameters " + "found " + args.size());
        }
    }

    public static Object getLastElement(ArrayList<?> values) {
        if (values.isEmpty()) {
            throw new NoSuchElementException();
        }
        return values.get(values.size() - 1);
    }

    public static boolean isNonNegativeInteger(ScriptValue scriptValue) {
        if (scriptValue == null) {
            return false;
        }

        Double value = scriptValue.getNumber();
        // 3.0 and 0.0 pass, while 2.5, -1.0 and NaN fail. -0.0 passes because -0.0 >= 0 holds, and
        // positive infinity passes because floor leaves it unchanged.
        return !value.isNaN() && value >= 0 && value.equals(Math.floor(value));
    }

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {

        // Invoke every registered exception handler

        for (CoroutineExceptionHandler handler : HandlerRegistry.handlers) {
            // Each handler runs in turn. A handler that throws is reported on the spot, and the
            // loop then continues with the remaining handlers.
            try {

                handler.handleException(exception);
            } catch (Throwable t) {
                // If the handler rethrew the original exception, that exception is reported
                // unchanged. Otherwise the handler's error becomes the cause of a new
                // RuntimeException, and the original is attached to it as suppressed.
                Throwable failure = exception == t ? exception
                        : new RuntimeException("Exception while trying to handle coroutine exception", t);
                if (failure != exception) addSuppressedSafely(failure, exception);

                Thread currentThread = Thread.currentThread();
                try {

                    // Errors from the uncaught-exception handler itself, including a
                    // NullPointerException when it is null, are swallowed so that the loop keeps
                    // going.
                    currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, failure);
                } catch (Throwable ignored) {

                }
            }
        }

        try {
            // Attaches a CoroutineFailure built from the context to the original exception before
            // the final report; if attaching fails, the failure is ignored so the report still
            // happens.
            addSuppressedSafely(exception, new CoroutineFailure(context));
        } catch (Throwable ignored) {

        }

        Thread currentThread = Thread.currentThread();
        try {
            // Final delivery of the original exception to the current thread's uncaught handler,
            // after every registered handler has run.
            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
        } catch (Throwable ignored) {

        }
    }

    public static ScriptCommand getCommand(String command) {

        ScriptCommand ret = null;

        if (command != null && !command.isEmpty()) {
            // A non-numeric string makes Integer.parseInt throw a NumberFormatException, which is
            // not caught here; null or empty input skips the lookup.
            int commandId = Integer.parseInt(command);
            ret = ScriptCommand.commands.get(commandId);
        }

        // Null or empty input and ids missing from ScriptCommand.commands are all logged and
        // return null.
        if (ret == null) {
            ErrorLog.logWithPrefix(command, "Unsupported commandId ");
            return null;
        }

        return ret;
    }


    /**
     * Maps the single-bit values 1, 2, 4 up to 512 to their bit positions 0 through 9; for
     * example, 64 gives 6.
     */
    public static int getTypeIndex(int type) {

        switch (type) {
            case 1: {
                return 0;
            }
            case 2: {
                return 1;
            }
            case 4: {
                return 2;
            }
            case 8: {
                return 3;
            }
            case 16: {
                return 4;
            }
            case 32: {
                return 5;
            }
            case 64: {
                return 6;
            }
            case 128: {
                return 7;
            }
            case 256: {
                return 8;
            }
            case 512: {
                return 9;
            }
        }
        // Any other value, including 0 or a combination such as 3, is logged and returns 0, the
        // same result as type 1.
        ErrorLog.logMessage("type needs to be >= FIRST and <= LAST, type=" + type);
        return 0;
    }

    public static boolean isEqualValue(ScriptValue one, ScriptValue two) {
        // Values of different classes are never equal, so a number never equals a string with the
        // same text.
        if (!one.getClass().equals(two.getClass())) {
            return false;
        }

        // Handle simple value types
        if (one instanceof ScriptUndefined || one instanceof ScriptNull) {
            return true;
        } else if (one instanceof ScriptNumber) {
            if (Double.isNaN(one.getNumber()) || Double.isNaN(two.getNumber())) {
                // Double.equals treats NaN as equal to NaN, so this is checked manually
                return false;
            }
            // Double.equals distinguishes 0.0 from -0.0, so those two numbers compare unequal
            // here.
            return one.getNumber().equals(two.getNumber());
        } else if (one instanceof ScriptString) {
            return one.getValue().equals(two.getValue());
        } else if (one instanceof ScriptBoolean) {
            return one.getBoolean().equals(two.getBoolean());
        } else {
            return one == two; // Reference compare
        }
    }

    /**
     * Both arrays hold 33 entries that line up by index: ad_activeview pairs with _aa, and the
     * four app_store names keep their full names in the short list. Index 15 and the last index
     * both hold _cmp.
     */
    public static final String[] reservedEventNames = {"ad_activeview", "ad_click", "ad_exposure", "ad_query",
            "ad_reward", "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive",
            "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression",
            "screen_view", "ga_extra_parameter", "app_background", "firebase_campaign"};
    public static final String[] reservedEventShortNames = {"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae",
            "_ui", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert",
            "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no",
            "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_ab", "_cmp"};
    /**
     * Twenty e-commerce event names, kept separate from the reserved-name pair above.
     */
    public static final String[] ecommerceEvents = {"purchase", "refund", "add_payment_info", "add_shipping_info",
            "add_to_cart", "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion",
            "view_cart", "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
            "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased, so a checked
     * Throwable is rethrown without being declared. The RuntimeException return type lets callers
     * write throw sneakyThrow(t), so the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
