/*
 * Tests SettingsFragment's billing: connecting, querying, buying and taking purchases, all seen
 * through the client's log lines under the "BillingClient" tag. The open helper grants every
 * permission and accepts the disclaimer so that the root is SettingsFragment. It then starts
 * PreferencesActivity with a given intent action and waits for the setup log with code 0. waitFor
 * polls while draining the main looper, because client results arrive over time rather than within
 * one call.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.Preference;

import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import pro.vitalii.andropods.PreferencesActivity;
import pro.vitalii.andropods.R;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can destroy the activity and check what shuts down with it.
     */
    private ActivityController<PreferencesActivity> controller;

    private SettingsFragment open(String action) throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                "android.permission.POST_NOTIFICATIONS");
        AppPreferences.getPreferences(app).edit().putBoolean(PrefKey.DISCLAIMER_ACCEPTED.getKey(), true).commit();
        // The action "BUY" asks for a purchase as soon as the client is connected; null starts the
        // screen normally.
        controller = Robolectric.buildActivity(PreferencesActivity.class,
                new Intent(app, PreferencesActivity.class).setAction(action)).setup();
        SettingsFragment fragment = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("RootFragment");
        waitFor(() -> logged("onBillingSetupFinished: 0 "));
        return fragment;
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 300 rounds of 10 ms (about 3 s), idling the main looper each round so work posted
        // to it runs; the final assert fails if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean logged(String message) {
        // Messages must match exactly, including any trailing space.
        return ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void createConnectsQueriesPurchasesAndBuysFromIntent() throws Exception {
        SettingsFragment fragment = open("BUY");
        // Connecting triggers a subscription purchase query.
        assertTrue(logged("queryPurchases: SUBS"));
        // the pending buy runs once connected; "pro" is not on offer
        waitFor(() -> app.getString(R.string.billing_unavailable).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logged("queryProductDetails failed: 0 "));
        // The pending buy is attempted once: its flag is cleared after the failed lookup, which
        // shows the billing_unavailable toast.
        assertFalse(fragment.pendingBuyRequested);
        assertFalse(fragment.isPro);
        CoroutineScope scope = vz.f(fragment);
        // The scope is fetched before destroy, so the check after destroy sees that same scope
        // cancelled.
        controller.destroy();
        assertFalse(fragment.billingClient.r0());
        assertFalse(CoroutineScopeKt.isActive(scope)); // its coroutines end with it
    }

    @Test
    public void buyWithTestProductLaunchesFlowThatEndsUnpaid() throws Exception {
        SettingsFragment fragment = open(null);
        // Registers a product with one offer token; the BUY click launches the flow with it, and
        // that flow reports code 1 (user cancelled). No toast follows and pro stays off.
        fragment.billingClient.addProductForTest(
                "{\"productId\":\"pro\",\"oneTimePurchaseOfferDetails\":{\"offerToken\":\"offer-1\"}}");
        Preference buy = Checks.requirePreference(PrefKey.BUY, fragment);
        buy.performClick();
        waitFor(() -> logged("onPurchasesUpdated: 1 User canceled the purchase flow."));
        assertTrue(logged("launchBillingFlow: pro offer offer-1"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.isPro);
    }

    @Test
    public void handlePurchasesUpdatedLogsFailuresAndTakesOkPurchases() throws Exception {
        SettingsFragment fragment = open(null);
        // An acknowledged purchase whose productId is empty counts as owned in the last call
        // below.
        List<i20> owned = List.of(new i20("{\"productId\":\"\",\"purchaseToken\":\"t\",\"acknowledged\":true}"));
        // With a non-OK code, 6 here, the result is logged and the purchase list does not grant
        // pro.
        fragment.handlePurchasesUpdated(new ja(6, "failed"), owned);
        assertTrue(logged("onPurchasesUpdated: 6 failed"));
        assertFalse(fragment.isPro);
        // a pending purchase (state 4) does not count
        fragment.handlePurchasesUpdated(BillingStatusCodes.OK,
                List.of(new i20("{\"productId\":\"\",\"purchaseState\":4}")));
        assertFalse(fragment.isPro);
        fragment.handlePurchasesUpdated(BillingStatusCodes.OK, owned);
        assertTrue(fragment.isPro);
    }

    @Test
    public void code7QueriesAgainAndAcknowledgesTestsOwnPurchase() throws Exception {
        SettingsFragment fragment = open(null);
        // Code 7, item already owned in Play Billing, makes the fragment query again. The query
        // finds this unacknowledged purchase and acknowledges it, and the BUY title changes to the
        // pro title.
        fragment.billingClient.addPurchaseForTest("{\"productId\":\"\",\"purchaseToken\":\"t1\",\"acknowledged\":false}");
        fragment.handlePurchasesUpdated(new ja(7, ""), null);
        Preference buy = Checks.requirePreference(PrefKey.BUY, fragment);
        String proTitle = app.getString(R.string.you_have_pro_title);
        // Waits for both the acknowledgement and the changed title before checking isPro.
        waitFor(() -> fragment.billingClient.purchases.get(0).getJson().optBoolean("acknowledged") && proTitle.equals(buy.title));
        assertTrue(fragment.isPro);
    }
}
