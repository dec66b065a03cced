/*
 * Builds and posts the ongoing pod-battery notification, and wraps single Android framework calls
 * for notifications, menus, configuration, broadcast receivers and scroll factors.
 * createNotification reads preferences to pick the small icon from one battery level and to decide
 * whether the custom big and small layouts are attached. After the Notification is built, it fills
 * those layouts from the PodBatteryStatus, and notifyPodStatus posts the result. isInstantApp
 * keeps its answer in two static fields tied to the application context, so a call with a
 * different application context recomputes it. Most of the other methods forward straight to one
 * framework method.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import pro.vitalii.andropods.PreferencesActivity;
import pro.vitalii.andropods.R;

public abstract class CompatHelper {
    /**
     * Returns a Notification whose small icon, content intent and optional custom views depend on
     * the stored preferences and on whether the pods are connected. status may be null; in that
     * case the custom layouts are neither attached nor filled. Stored mode and model strings go
     * through valueOf, so a value that names no constant throws IllegalArgumentException.
     */
    public static final Notification createNotification(Context ctx, PodBatteryStatus status) {
        // Below Android O the id is an empty string, because channels do not exist there.
        String channelID = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? ctx.getApplicationContext().getString(R.string.notification_channel_id) : "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The getClass call throws NullPointerException if the string is null; its result is
            // discarded.
            channelID.getClass();
            String channelName = ctx.getApplicationContext().getString(R.string.notification_channel_name);
            channelName.getClass();

            // Once a channel exists, the user controls its importance, so changing this value does
            // not affect channels already created.
            NotificationChannel channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.BLUE);
            // With no sound on the channel, status updates post silently.
            channel.setSound(null, null);
            // VISIBILITY_PRIVATE shows only a redacted form of the notification on a secure lock
            // screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService("notification");

            // Creating a channel whose id already exists does not make a second one, so this can
            // run on every rebuild.
            notificationManager.createNotificationChannel(channel);
        }

        NotificationBuilder builder = new NotificationBuilder(ctx, channelID);
        Intent intent = new Intent(ctx.getApplicationContext(), PreferencesActivity.class);
        SharedPreferences prefs = AppPreferences.getPreferences(ctx.getApplicationContext());
        // If the preference is unset, the mode is MOST_DISCNARGED_WITH_CASE.
        String percentType = prefs.getString(PrefKey.PERCENT_TYPE.getKey(), "MOST_DISCNARGED_WITH_CASE");

        PercentDisplayMode percentMode = PercentDisplayMode.valueOf(percentType);
        // From Android S a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // there. FLAG_UPDATE_CURRENT reuses an existing matching intent and replaces its extras.
        int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;

        // An ongoing notification cannot be swiped away by the user.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT);
        builder.contentTitle = NotificationBuilder.fromHtml(ctx.getApplicationContext().getString(R.string.notification_title));
        builder.showWhen = false;
        boolean percentInNotification = AppPreferences.getPreferences(ctx).getBoolean(PrefKey.PERCENT_IN_NOTIFICATION.getKey(), false);
        // This generic icon stays when the percentage is not shown, or when the chosen level has
        // no matching drawable.
        int icon = R.drawable.ic_notification;

        // This reduces to: the pods are connected, or the disconnected-percent preference
        // (default true) is on. PERCENT_IN_NOTIFICATION must also be set, and it defaults to
        // false.
        if (percentInNotification && (PodConnection.isConnected() || !PodConnection.isConnected() && AppPreferences.getPreferences(ctx).getBoolean(PrefKey.PERCENT_WHEN_PODS_DISCONNECTED.getKey(), true))) {
            int shownLevel;
            switch (percentMode) {
                // Picks the first nonzero level of case, left pod, right pod in that order, or 0 when all
                // are zero. For example, case 0, left 40, right 85 gives 40.
                case MOST_DISCNARGED_WITH_CASE:
                    List<Integer> levels = ArraysKt.asList(new Integer[]{BatteryLevels.caseLevel(ctx, status), BatteryLevels.leftPodLevel(ctx, status), BatteryLevels.rightPodLevel(ctx, status)});
                    List nonZeroLevels = new ArrayList();

                    Iterator levelIterator = levels.iterator();
                    while (levelIterator.hasNext()) {
                        Object element = levelIterator.next();
                        int level = (Integer) element;
                        if (level != 0) nonZeroLevels.add(element);

                    }

                    Integer firstLevel = (Integer) CollectionsKt.firstOrNull(nonZeroLevels);
                    shownLevel = firstLevel != null ? firstLevel : 0;
                    break;
                // Same as MOST_DISCNARGED_WITH_CASE, but only the two pods are considered.
                case MOST_DISCNARGED:
                    List<Integer> podLevels = ArraysKt.asList(new Integer[]{BatteryLevels.leftPodLevel(ctx, status), BatteryLevels.rightPodLevel(ctx, status)});
                    List nonZeroPodLevels = new ArrayList();
                    Iterator podLevelIterator = podLevels.iterator();
                    while (podLevelIterator.hasNext()) {
                        Object element = podLevelIterator.next();
                        int level = (Integer) element;
                        if (level != 0) nonZeroPodLevels.add(element);

                    }

                    Integer firstPodLevel = (Integer) CollectionsKt.firstOrNull(nonZeroPodLevels);
                    shownLevel = firstPodLevel != null ? firstPodLevel : 0;
                    break;
                case LEFT:
                    shownLevel = BatteryLevels.leftPodLevel(ctx, status);
                    break;
                case RIGHT:
                    shownLevel = BatteryLevels.rightPodLevel(ctx, status);
                    break;
                case CASE:
                    shownLevel = BatteryLevels.caseLevel(ctx, status);
                    break;
                default:
                    throw new IllegalModeException();
            }
            // Only exact multiples of 5 from 0 to 100 map to a percentage icon. Any other value,
            // for example 42, falls to default and keeps ic_notification.
            switch (shownLevel) {
                case 0:
                    icon = R.drawable.ic_0_1;
                    break;
                case 5:
                    icon = R.drawable.ic_5_1;
                    break;
                case 10:
                    icon = R.drawable.ic_10_1;
                    break;
                case 15:
                    icon = R.drawable.ic_15_1;
                    break;
                case 20:
                    icon = R.drawable.ic_20_1;
                    break;
                case 25:
                    icon = R.drawable.ic_25_1;
                    break;
                case 30:
                    icon = R.drawable.ic_30_1;
                    break;
                case 35:
                    icon = R.drawable.ic_35_1;
                    break;
                case 40:
                    icon = R.drawable.ic_40_1;
                    break;
                case 45:
                    icon = R.drawable.ic_45_1;
                    break;
                case 50:
                    icon = R.drawable.ic_50_1;
                    break;
                case 55:
                    icon = R.drawable.ic_55_1;
                    break;
                case 60:
                    icon = R.drawable.ic_60_1;
                    break;
                case 65:
                    icon = R.drawable.ic_65_1;
                    break;
                case 70:
                    icon = R.drawable.ic_70_1;
                    break;
                case 75:
                    icon = R.drawable.ic_75_1;
                    break;
                case 80:
                    icon = R.drawable.ic_80_1;
                    break;
                case 85:
                    icon = R.drawable.ic_85_1;
                    break;
                case 90:
                    icon = R.drawable.ic_90_1;
                    break;
                case 95:
                    icon = R.drawable.ic_95_1;
                    break;
                case 100:
                    icon = R.drawable.ic_100_1;
                    break;
                default:
                    break;
            }

        }

        // The icon is set on the builder's notification field directly, before build is called.
        builder.notification.icon = icon;

        // PRIORITY_MAX matters only before Android O; from O on, the channel's importance applies
        // instead.
        builder.priority = Notification.PRIORITY_MAX;
        // With ONLY_ALERT_ONCE, re-posting under the same id updates the notification without
        // alerting again.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        builder.category = Notification.CATEGORY_SERVICE;

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one PendingIntent for
        // PreferencesActivity.
        builder.contentIntent = PendingIntent.getActivity(ctx.getApplicationContext(), 0, intent, pendingIntentFlags);

        // Both layouts are always created, because the loop below fills them whether or not they
        // were attached.
        RemoteViews rvBig = new RemoteViews(ctx.getPackageName(), R.layout.status_big);
        RemoteViews rvSmall = new RemoteViews(ctx.getPackageName(), R.layout.status_small);


        // Custom layouts are attached only when NOTIFICATION is on, status is non-null, the pods
        // are connected and enabledFlag is set. The big and small layouts each default to on.
        if (AppPreferences.getPreferences(ctx).getBoolean(PrefKey.NOTIFICATION.getKey(), false) && status != null && PodConnection.isConnected() && status.enabledFlag.get()) {
            if (AppPreferences.getPreferences(ctx).getBoolean(PrefKey.NOTIFICATION_BIG.getKey(), true)) {
                builder.bigContentView = rvBig;
            }
            if (AppPreferences.getPreferences(ctx).getBoolean(PrefKey.NOTIFICATION_SMALL.getKey(), true)) {
                builder.contentView = rvSmall;
            }
        }

        // The layouts are filled after build. The condition below leaves out the connection check,
        // so the views are filled even when they were not attached.
        Notification notification = builder.build();
        notification.getClass();

        if (AppPreferences.getPreferences(ctx).getBoolean(PrefKey.NOTIFICATION.getKey(), false) && status != null && status.enabledFlag.get()) {
            List<RemoteViews> layouts = ArraysKt.asList(new RemoteViews[]{rvBig, rvSmall});
            for (RemoteViews rv : layouts) {


                rv.getClass();
                // Any part reporting 0 or less is hidden.
                rv.setViewVisibility(R.id.leftPod, status.leftPodLevel() > 0 ? View.VISIBLE : View.GONE);
                rv.setViewVisibility(R.id.rightPod, status.rightPodLevel() > 0 ? View.VISIBLE : View.GONE);
                rv.setViewVisibility(R.id.podCase, status.caseLevel() > 0 ? View.VISIBLE : View.GONE);

                // The text is the level, a percent sign and a plus while charging; for example,
                // level 80 while charging gives "80%+".
                rv.setTextViewText(R.id.leftPodText, status.leftPodLevel() + "%" + (status.isLeftCharging() ? "+" : ""));
                rv.setTextViewText(R.id.rightPodText, status.rightPodLevel() + "%" + (status.isRightCharging() ? "+" : ""));
                rv.setTextViewText(R.id.podCaseText, status.caseLevel() + "%" + (status.isCaseCharging() ? "+" : ""));

                // If no model is stored, the default is AIRPODS_12.
                String modelName = AppPreferences.getPreferences(ctx.getApplicationContext()).getString(PrefKey.MODEL.getKey(), "AIRPODS_12");


                PodModel model = PodModel.valueOf(modelName);
                // The three images come from both the model and the user's image-style preference.
                PodImages images = PodImageResolver.resolve(model, AppPreferences.getImageStyle(ctx.getApplicationContext()));
                rv.setImageViewResource(R.id.leftPodImg, images.leftImage);
                rv.setImageViewResource(R.id.rightPodImg, images.rightImage);
                rv.setImageViewResource(R.id.podCaseImg, images.caseImage);


                // The per-part updating indicators are always hidden here.
                rv.setViewVisibility(R.id.leftPodUpdating, View.GONE);
                rv.setViewVisibility(R.id.rightPodUpdating, View.GONE);
                rv.setViewVisibility(R.id.podCaseUpdating, View.GONE);


            }
        }

        return notification;
    }

    /**
     * The fixed id means each call replaces the notification posted by the previous call.
     */
    public static final void notifyPodStatus(Context ctx, PodBatteryStatus status) {
        ((NotificationManager) ctx.getSystemService("notification")).notify(101, createNotification(ctx, status));
    }
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * This only ORs bits into dest and never clears bits that are already set. For example, if
     * from is HDR_NO and newer is HDR_YES, dest gains the HDR_YES bits, and its wide-gamut bits
     * stay as they are when both inputs match.
     */
    public static void mergeConfigChanges(
            Configuration from, Configuration newer, Configuration dest
    ) {
        // Copies the low (wide colour gamut) and high (HDR) colorMode bits of newer into dest where they differ from "from"
        int fromLowBits = from.colorMode & Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK;
        int newerLowBits = newer.colorMode & Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK;

        if (fromLowBits != newerLowBits) {
            dest.colorMode = dest.colorMode | newerLowBits;
        }

        int fromHighBits = from.colorMode & Configuration.COLOR_MODE_HDR_MASK;
        int newerHighBits = newer.colorMode & Configuration.COLOR_MODE_HDR_MASK;

        if (fromHighBits != newerHighBits) {
            dest.colorMode = dest.colorMode | newerHighBits;
        }

    }
    /**
     * A null value means no answer is cached yet.
     */
    public static Boolean instantAppCache;

    /**
     * The application context the cached answer belongs to; it is compared by reference.
     */
    public static Context appContext;

    /**
     * Because the method is synchronized, the two static fields are always read and updated
     * together. The answer is recomputed only when nothing is cached or the application context
     * has changed.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        boolean instantapp;
        if (appContext == null || instantAppCache == null || appContext != applicationContext) {
            instantAppCache = null;
            // When supportsInstantApps is true, the package manager answers. Otherwise the answer
            // is whether the instant-apps runtime class can be loaded through this context's class
            // loader.
            if (PlatformChecks.supportsInstantApps()) {
                instantapp = applicationContext.getPackageManager().isInstantApp();
                instantAppCache = instantapp;
            } else {

                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantapp = true;
                } catch (ClassNotFoundException e) {
                    instantapp = false;
                }

                instantAppCache = instantapp;
            }

            appContext = applicationContext;
        }

        return instantAppCache;
    }
    public static Intent registerReceiverCompat(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter,
            String broadcastPermission,
            int flags
    ) {

        // A not-exported receiver registered without a permission is guarded by the permission
        // from ContextCompat instead, and flags are not passed on.
        if ((flags & Context.RECEIVER_NOT_EXPORTED) != 0
                && broadcastPermission == null) {
            return context.registerReceiver(receiver, filter, ContextCompat.getReceiverPermission(context), null);
        }


        // Only the RECEIVER_VISIBLE_TO_INSTANT_APPS bit of flags is passed on. For example,
        // RECEIVER_EXPORTED combined with that bit is reduced to the bit alone.
        return context.registerReceiver(receiver, filter, broadcastPermission, null, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
    }

    public static Intent registerReceiverDirect(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        // Unlike registerReceiverCompat, this passes flags and permission through unchanged.
        return context.registerReceiver(receiver, filter, permission, null, flags);
    }


    public static void setBadgeIconNone(Notification.Builder builder) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }
    public static void setContentDescription(MenuItem menuItem, CharSequence label) {
        menuItem.setContentDescription(label);
    }
    public static float horizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float verticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
    public static void setIconTintList(MenuItem item, ColorStateList tintList) {
        item.setIconTintList(tintList);
    }

    public static void setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        item.setIconTintMode(tintMode);
    }

    public static void setNumericShortcut(MenuItem menuItem, char alphaChar, int alphaModifiers) {
        menuItem.setNumericShortcut(alphaChar, alphaModifiers);
    }

    public static void setAlphabeticShortcut(MenuItem menuItem, char alphaChar, int alphaModifiers) {
        menuItem.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static void setTooltipText(MenuItem menuItem, CharSequence tooltipText) {
        menuItem.setTooltipText(tooltipText);
    }
    public static void setGroupAlertAll(Notification.Builder builder) {
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static void clearTimeoutAfter(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }
    public static void startForegroundServiceCompat(Context context, Intent serviceIntent) {
        context.startForegroundService(serviceIntent);
    }
    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }
}
