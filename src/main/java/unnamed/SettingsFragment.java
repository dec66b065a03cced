/*
 * Runs a preference screen that ties its switches to Bluetooth state, a paid "pro" unlock, a
 * chosen contact for voice calls and a periodic rating prompt. onCreateFragment builds the
 * billingClient and connects it with this fragment as listener; d, on response code 0, queries
 * purchases, and handlePurchases sets isPro, which updateProState turns into enabled switches and
 * icons. onResume registers the Bluetooth receiver and the preference listener, then refreshes
 * summaries, listeners and pro state; onPause undoes both registrations. onSharedPreferenceChanged
 * reacts per key and rebuilds the whole screen when ENABLED flips. The volatile fields isPro and
 * pendingBuyRequested carry state between these callbacks.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import pro.vitalii.andropods.ConfigurableSwitchPreference;

public final class SettingsFragment extends PreferenceBase implements SharedPreferences.OnSharedPreferenceChangeListener, fa {
    /**
     * Assigned once in onCreateFragment; queryPurchases and onDestroy throw the
     * uninitialized-property exception while it is still null, so both depend on onCreateFragment
     * having run first.
     */
    public da billingClient;
    /**
     * Set in onCreateFragment only on a first creation whose activity intent action is "BUY"; d
     * clears it and starts the j10 job with selector 0 once the response code is 0.
     */
    public volatile boolean pendingBuyRequested;
    /**
     * Starts false and is only ever set to true, in handlePurchases; volatile so a write on one
     * thread is seen by reads on another, such as updateProState and the rating feedback listener.
     */
    public volatile boolean isPro = false;
    /**
     * onResume and onPause each call getValue(); unregisterReceiver throws
     * IllegalArgumentException unless it gets the very object that was registered.
     */
    public final LazyValue bluetoothStateReceiver = new LazyValue(new BluetoothReceiverFactory(this, (byte) 3));

    /**
     * Setting mCalled satisfies the Fragment check that the super method ran; unregistering here
     * balances the two registrations made in onResume.
     */
    @Override
    public final void onPause() {
        mCalled = true;
        this.requireContext().unregisterReceiver((BluetoothStateReceiver) this.bluetoothStateReceiver.getValue());
        SharedPreferences preferences = preferenceManager.getSharedPreferences();
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onResume() {
        mCalled = true;
        // Runs before the receiver is registered so the ENABLED switch already matches the current
        // adapter state when the screen shows.
        this.updateBluetoothState();
        this.requireContext().registerReceiver((BluetoothStateReceiver) this.bluetoothStateReceiver.getValue(), new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        SharedPreferences preferences = preferenceManager.getSharedPreferences();
        if (preferences != null) {
            preferences.registerOnSharedPreferenceChangeListener(this);
        }
        this.updatePreferenceSummaries();
        // Must precede updateProState: setupPreferenceListeners gives the buy preference click
        // selector 1, and updateProState replaces it with selector 3 when isPro is true, so the
        // reverse order would undo the pro listener.
        this.setupPreferenceListeners();
        this.updateProState();
    }

    /**
     * Inflates the preferences XML into the manager's current screen; a null preferenceManager
     * means the call came before onCreate and raises a RuntimeException.
     */
    @Override
    public final void onCreatePreferences(String rootKey) {
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        this.setPreferenceScreen(preferenceManager.inflateFromResource(this.requireContext(), pro.vitalii.andropods.R.xml.preferences, this.preferenceManager.preferenceScreen));
    }

    /**
     * The cast throws ClassCastException if the VOICE_CALL preference is not a
     * ConfigurableSwitchPreference.
     */
    public final ConfigurableSwitchPreference getVoiceCallPreference() {
        return (ConfigurableSwitchPreference) Checks.requirePreference(PrefKey.VOICE_CALL, this);
    }

    /**
     * Routes on responseCode: 0 passes the list to handlePurchases, 7 re-reads the purchases
     * through queryPurchases, and any other code is only logged with billingResult.c. getClass()
     * makes a null billingResult fail at once with NullPointerException.
     */
    public final void handlePurchasesUpdated(ja billingResult, List list) {
        billingResult.getClass();
        int responseCode = billingResult.a;
        if(responseCode != 0) {
            if(responseCode != 7) {
                Log.d("BillingClient", "onPurchasesUpdated: " + billingResult.a + " " + billingResult.c);
                return;
            }

            this.queryPurchases();
            return;
        }

        this.handlePurchases(list);
    }

    /**
     * Example: for purchases A (matching product, purchaseState 4) and B (matching product, no
     * purchaseState), A is skipped and B is chosen because the missing state reads as 1. A null or
     * empty list, or no match, leaves isPro unchanged; the k10 job at the end is scheduled in
     * every case.
     */
    public final void handlePurchases(List list) {
        i20 proPurchase;
        if (list != null) {
            Iterator iterator = list.iterator();
            // the first purchase of the product whose state is not 4
            while (true) {
                if (!iterator.hasNext()) {
                    proPurchase = null;
                    break;
                }
                Object next = iterator.next();
                i20 purchase2 = (i20) next;
                purchase2.getClass();
                // Product ids are rebuilt per purchase: a productIds array wins over a single
                // productId, and a purchase with neither key gets an empty list and can never
                // match.
                List<String> listOfProducts = new ArrayList<>();
                JSONObject jSONObject =  purchase2.c;
                if (jSONObject.has("productIds")) {
                    JSONArray productIdsArray = jSONObject.optJSONArray("productIds");
                    if (productIdsArray != null) {
                        for (int i = 0; i < productIdsArray.length(); i++) {
                            String productId = productIdsArray.optString(i);
                            listOfProducts.add(productId);
                        }
                    }
                } else if (jSONObject.has("productId")) {
                    String productId = jSONObject.optString("productId");
                    listOfProducts.add(productId);
                }
                if (listOfProducts.contains("")) {
                    JSONObject jSONObject2 = purchase2.c;
                    // A missing purchaseState defaults to 1, so only an explicit 4 excludes a
                    // purchase.
                    int purchaseState = jSONObject2.optInt("purchaseState", 1);
                    if (purchaseState != 4) {
                        proPurchase = purchase2;
                        break;
                    }
                }
            }
        } else {
            proPurchase = null;
        }
        if (proPurchase != null) {
            isPro = true;
            // acknowledged defaults to true when the key is absent, so the qv job is scheduled
            // only for an explicit false; acknowledged ^ true is simply its negation.
            boolean acknowledged = proPurchase.c.optBoolean("acknowledged", true);
            if (acknowledged ^ true) {
                LifecycleCoroutineScopeImpl coroutineScope = vz.f(this);
                xg dispatcher = oi.a;
                qv acknowledgeCoroutine = new qv(proPurchase, this, null, (byte) 1);
                qt0.g(coroutineScope, lg.l, acknowledgeCoroutine, 2);
            }
        }

        // Reached whether or not a pro purchase was found, including for a null list.
        LifecycleCoroutineScopeImpl coroutineScope2 = vz.f(this);
        xg dispatcher2 = oi.a;
        k10 coroutineContext2 = new k10(this, null, (byte) 0);
        qt0.g(coroutineScope2, mv.a, coroutineContext2, 2);
    }

    /**
     * Throws the uninitialized-property exception if onCreateFragment has not yet assigned
     * billingClient; otherwise schedules the j10 job with selector 1 on the fragment's lifecycle
     * scope.
     */
    public final void queryPurchases() {
        da billingClient2 = this.billingClient;
        if (billingClient2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }

        if(billingClient2.G ? false : !billingClient2.r0()) {
            Log.e("BillingClient", "queryPurchases: BillingClient is not ready");
        }

        Log.d("BillingClient", "queryPurchases: SUBS");

        LifecycleCoroutineScopeImpl coroutineScope2 = vz.f(this);
        j10 coroutineContext2 = new j10(this, null, (byte) 1);
        qt0.g(coroutineScope2, null, coroutineContext2, 3);
    }

    /**
     * Must run again after every inflation, because the listeners live on the Preference objects,
     * which onSharedPreferenceChanged replaces when it re-inflates the screen. The click selectors
     * are 0 for customization, 1 for buy and 2 for the privacy policy.
     */
    public final void setupPreferenceListeners() {
        Preference customPreference = Checks.requirePreference(PrefKey.CUSTOMIZATION, this);
        customPreference.onClickListener = new PreferenceClickListener(this, (byte) 0);

        ConfigurableSwitchPreference notificationPreference = (ConfigurableSwitchPreference) Checks.requirePreference(PrefKey.NOTIFICATION, this);
        // Each gear listener is stored on the preference and, when its gearButton view already
        // exists, set on that view as well; selectors 0 to 3 tell the four switches apart.
        GearTouchListener notificationGearListener = new GearTouchListener(this, (byte) 0);
        notificationPreference.touchListener = notificationGearListener;
        View notificationGear = notificationPreference.gearButton;
        if(notificationGear != null) {
            notificationGear.setOnTouchListener(notificationGearListener);
        }
        ConfigurableSwitchPreference notificationPercentPreference = (ConfigurableSwitchPreference) Checks.requirePreference(PrefKey.PERCENT_IN_NOTIFICATION, this);
        GearTouchListener percentGearListener = new GearTouchListener(this, (byte) 1);
        notificationPercentPreference.touchListener = percentGearListener;
        View percentGear = notificationPercentPreference.gearButton;
        if(percentGear != null) {
            percentGear.setOnTouchListener(percentGearListener);
        }
        ConfigurableSwitchPreference voiceCallPreference = getVoiceCallPreference();
        GearTouchListener voiceCallGearListener = new GearTouchListener(this, (byte) 2);
        voiceCallPreference.touchListener = voiceCallGearListener;
        View voiceCallGear = voiceCallPreference.gearButton;
        if(voiceCallGear != null) {
            voiceCallGear.setOnTouchListener(voiceCallGearListener);
        }
        ConfigurableSwitchPreference popupPreference = (ConfigurableSwitchPreference) Checks.requirePreference(PrefKey.POPUP, this);
        GearTouchListener popupGearListener = new GearTouchListener(this, (byte) 3);
        popupPreference.touchListener = popupGearListener;
        View popupGear = popupPreference.gearButton;
        if(popupGear != null) {
            popupGear.setOnTouchListener(popupGearListener);
        }

        Preference buyPreference = Checks.requirePreference(PrefKey.BUY, this);
        buyPreference.onClickListener = new PreferenceClickListener(this, (byte) 1);

        Preference privacyPolicyPreference = Checks.requirePreference(PrefKey.PRIVACY_POLICY, this);
        privacyPolicyPreference.onClickListener = new PreferenceClickListener(this, (byte) 2);
    }

    /**
     * Example: a device with no adapter or with Bluetooth off gets a disabled switch plus the
     * turn-on prompt; with Bluetooth on, the switch is enabled and a null summary clears any
     * earlier prompt.
     */
    public final void updateBluetoothState() {
        Preference enabledSwitch = Checks.requirePreference(PrefKey.ENABLED, this);
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        enabledSwitch.setEnabled(defaultAdapter != null && defaultAdapter.isEnabled());
        String summary = (defaultAdapter == null || !defaultAdapter.isEnabled())
                ? this.getString(pro.vitalii.andropods.R.string.please_turn_on_bluetooth) : null;
        enabledSwitch.setSummary(summary);
    }

    /**
     * A null phoneNumber only shows a toast and stores nothing; name may be null and is stored as
     * given.
     */
    public final void saveContact(String phoneNumber, String name) {
        if (phoneNumber == null) {
            Toast.makeText(this.requireContext(), "Contact does not contains phone number", Toast.LENGTH_LONG).show();
            return;
        }

        SharedPreferences.Editor editor = AppPreferences.getPreferences(this.requireContext()).edit();
        editor.putString(PrefKey.CONTACT_PHONE_NUMBER.getKey(), phoneNumber);
        editor.apply();

        // The number is written first, so when this CONTACT_NAME write reaches
        // onSharedPreferenceChanged the new number is already in the preferences.
        editor = AppPreferences.getPreferences(this.requireContext()).edit();
        editor.putString(PrefKey.CONTACT_NAME.getKey(), name);
        editor.apply();
    }

    /**
     * Logs the response code and debug message; only code 0 leads further, to queryPurchases and
     * the pending buy. debugMessage.getClass() throws on a null message before anything is logged.
     */
    @Override
    public final void d(ja billingResult) {
        billingResult.getClass();
        int responseCode = billingResult.a;
        String debugMessage = billingResult.c;

        debugMessage.getClass();

        Log.d("BillingClient", "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        if (responseCode == 0) {
            this.queryPurchases();
            // The flag is cleared before the buy job is scheduled, so a second call with code 0
            // cannot start it again.
            if (this.pendingBuyRequested) {
                this.pendingBuyRequested = false;
                LifecycleCoroutineScopeImpl coroutineScope = vz.f(this);

                j10 buyCoroutine = new j10(this, null, (byte) 0);
                qt0.g(coroutineScope, null, buyCoroutine, 3);
            }
        }
    }

    /**
     * Only logs; it neither reconnects nor changes any field.
     */
    @Override
    public final void f() {
        Log.d("BillingClient", "onBillingServiceDisconnected");
    }

    /**
     * Rebuilds three summaries from stored values; called from onResume, after a MODEL change and
     * after the screen is rebuilt.
     */
    public final void updatePreferenceSummaries() {
        String contactNameValue;

        ListPreference modelPreference = (ListPreference) Checks.requirePreference(PrefKey.MODEL, this);
        // PodModel.valueOf throws if the stored value is not an enum constant name; the constant's
        // ordinal then indexes modelTitleArray, so ordinal 2 selects modelTitles[2], and both must
        // stay in the same order.
        PodModel model = PodModel.valueOf(modelPreference.value);
        String[] modelTitles = this.getResources().getStringArray(pro.vitalii.andropods.R.array.modelTitleArray);

        modelPreference.setSummary(this.getResources().getString(pro.vitalii.andropods.R.string.model_summary_compat, modelTitles[model.ordinal()]));

        // The image style's ordinal indexes imageStyleTitleArray in the same way; ANIMATION
        // defaults to true, which selects the animated template.
        String imageStyleName = this.getResources().getStringArray(pro.vitalii.andropods.R.array.imageStyleTitleArray)
                [AppPreferences.getImageStyle(this.requireContext()).ordinal()];
        Preference customizationPreference = Checks.requirePreference(PrefKey.CUSTOMIZATION, this);
        int summaryTemplate = AppPreferences.getPreferences(this.requireContext()).getBoolean(PrefKey.ANIMATION.getKey(), true)
                ? pro.vitalii.andropods.R.string.customization_summary_animated
                : pro.vitalii.andropods.R.string.customization_summary_static;
        customizationPreference.setSummary(this.getResources().getString(summaryTemplate, imageStyleName));

        // Falls back to the not-selected text both when the fragment is detached and when no
        // contact name is stored.
        Context context = getContext();
        if (context == null
                || (contactNameValue = AppPreferences.getPreferences(context).getString(PrefKey.CONTACT_NAME.getKey(), null)) == null) {
            contactNameValue = this.getString(pro.vitalii.andropods.R.string.contact_not_selected);
        }
        getVoiceCallPreference().setSummary(contactNameValue);
    }

    /**
     * Does nothing while the fragment is detached. Otherwise the assistant, voice-call, suspend
     * and resume preferences are enabled and given normal icons only when isPro is true, and
     * disabled with the greyed icons when it is false.
     */
    public final void updateProState() {
        PrefKey buyKey = PrefKey.BUY;
        // getContext() is null once the fragment is detached; requireContext() below would throw
        // then, hence the check.
        if((this.getContext()) != null) {
            PrefKey assistantKey = PrefKey.ASSISTANT;
            ((SwitchPreference) Checks.requirePreference(assistantKey, this)).setEnabled(this.isPro);

            Preference assistantPreference = this.findPreference(assistantKey.getKey());
            assistantPreference.getClass();
            ((SwitchPreference) assistantPreference).setIcon(ContextCompat.getDrawable(this.requireContext(),
                    this.isPro ? pro.vitalii.andropods.R.drawable.ic_speaking
                    : pro.vitalii.andropods.R.drawable.ic_speaking_disabled));

            this.getVoiceCallPreference().setEnabled(this.isPro);
            this.getVoiceCallPreference().setIcon(ContextCompat.getDrawable(this.requireContext(),
                    this.isPro ? pro.vitalii.andropods.R.drawable.ic_phone : pro.vitalii.andropods.R.drawable.ic_phone_disabled));

            PrefKey suspendKey = PrefKey.SUSPEND;
            ((SwitchPreference) Checks.requirePreference(suspendKey, this)).setEnabled(this.isPro);
            Preference suspendPreference = this.findPreference(suspendKey.getKey());
            suspendPreference.getClass();
            ((SwitchPreference) suspendPreference).setIcon(ContextCompat.getDrawable(this.requireContext(),
                    this.isPro ? pro.vitalii.andropods.R.drawable.ic_pause : pro.vitalii.andropods.R.drawable.ic_pause_disabled));

            PrefKey resumeKey = PrefKey.RESUME;
            ((SwitchPreference) Checks.requirePreference(resumeKey, this)).setEnabled(this.isPro);
            Preference resumePreference = this.findPreference(resumeKey.getKey());
            resumePreference.getClass();
            ((SwitchPreference) resumePreference).setIcon(ContextCompat.getDrawable(this.requireContext(),
                    this.isPro ? pro.vitalii.andropods.R.drawable.ic_play : pro.vitalii.andropods.R.drawable.ic_play_disabled));

            // When isPro is false the buy preference's title, summary and listener are left as
            // they are.
            if(this.isPro) {
                Preference buyPreference = Checks.requirePreference(buyKey, this);
                String title = this.getString(pro.vitalii.andropods.R.string.you_have_pro_title);
                // notifyChanged runs only when the title actually changes, so repeated calls do
                // not redraw the preference.
                if(!TextUtils.equals(title, buyPreference.title)) {
                    buyPreference.title = title;
                    buyPreference.notifyChanged();
                }
                Checks.requirePreference(buyKey, this).setSummary(this.getString(pro.vitalii.andropods.R.string.you_have_pro_summary));
            }
            // Selector 3 replaces the buy listener that setupPreferenceListeners attached.
            if(this.isPro) {
                Checks.requirePreference(buyKey, this).onClickListener = new PreferenceClickListener(this, (byte) 3);
            }
        }
    }

    /**
     * Unhandled keys fall through to the final return without effect; NOTIFICATION and
     * PERCENT_IN_NOTIFICATION skip the nested checks and reach notifyPodStatus at the end.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if(Intrinsics.areEqual(key, PrefKey.ENABLED.getKey())) {
            ServiceHelper.updateServiceState(this.requireContext());
            // The listener is unregistered while the screen is cleared and re-inflated, then
            // registered again; summaries, listeners and pro state are reapplied as in onResume
            // because the new Preference objects start without them.
            SharedPreferences preferences = this.preferenceManager.getSharedPreferences();
            if(preferences != null) {
                preferences.unregisterOnSharedPreferenceChangeListener(this);
            }
            this.setPreferenceScreen(null);
            if(this.preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }

            this.setPreferenceScreen(this.preferenceManager.inflateFromResource(this.requireContext(), pro.vitalii.andropods.R.xml.preferences, this.preferenceManager.preferenceScreen));
            SharedPreferences newPreferences = this.preferenceManager.getSharedPreferences();
            if(newPreferences != null) {
                newPreferences.registerOnSharedPreferenceChangeListener(this);
            }
            this.updatePreferenceSummaries();
            this.setupPreferenceListeners();
            this.updateProState();
            return;
        }

        if(Intrinsics.areEqual(key, PrefKey.MODEL.getKey())) {
            this.updatePreferenceSummaries();
            return;
        }

        if(!Intrinsics.areEqual(key, PrefKey.NOTIFICATION.getKey()) && !Intrinsics.areEqual(key, PrefKey.PERCENT_IN_NOTIFICATION.getKey())) {
            if(Intrinsics.areEqual(key, PrefKey.CONTACT_NAME.getKey())) {
                // Unlike updatePreferenceSummaries there is no fallback text here, so a removed
                // name leaves a null summary.
                String name = AppPreferences.getPreferences(this.requireContext()).getString(PrefKey.CONTACT_NAME.getKey(), null);
                this.getVoiceCallPreference().setSummary(name);
                return;
            }
            if(Intrinsics.areEqual(key, PrefKey.DEFAULT_NIGHT_MODE.getKey())) {
                // The stored string must parse as an int; "-1" is used when the key is absent, and
                // a non-numeric value throws NumberFormatException.
                String nightModeName = AppPreferences.getPreferences(this.requireContext()).getString(PrefKey.DEFAULT_NIGHT_MODE.getKey(), "-1");
                NightModeDelegate.setDefaultNightMode(Integer.parseInt(nightModeName));
            }
            return;
        }

        CompatHelper.notifyPodStatus(this.requireContext(), null);
    }

    /**
     * Example: a contact stored with numbers A, A and B yields a single-choice dialog listing A
     * and B, with A pre-checked. Any exception closes the contact cursor if one was opened and
     * shows a toast instead.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // result of the contact picker
        if (requestCode != 10 || resultCode != Activity.RESULT_OK) {
            return;
        }
        Cursor cursor = null;
        try {
            Uri data = intent.getData();
            ContentResolver contentResolver = this.requireContext().getContentResolver();
            cursor = contentResolver.query(data, null, null, null, null);
            // An empty result, or a contact whose has_phone_number is not "1", closes the cursor
            // and returns with nothing saved.
            if (cursor.moveToFirst()) {
                Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

                int columnIndex = cursor.getColumnIndexOrThrow("");
                String id = cursor.getString(columnIndex);
                id.getClass();

                columnIndex = cursor.getColumnIndexOrThrow("has_phone_number");
                String hasPhoneNumber = cursor.getString(columnIndex);
                if (hasPhoneNumber.equalsIgnoreCase("1")) {
                    Cursor phoneCursor = requireActivity().getContentResolver().query(phoneUri, null, "contact_id = ?", new String[]{id}, null);
                    // LinkedHashSet drops duplicate numbers and keeps query order, so index 0, the
                    // pre-checked item, is the first number returned.
                    Set numbers = new LinkedHashSet();
                    while (phoneCursor != null && phoneCursor.moveToNext()) {
                        columnIndex = phoneCursor.getColumnIndexOrThrow("data1");
                        String phoneNumber = phoneCursor.getString(columnIndex);
                        phoneNumber.getClass();
                        numbers.add(phoneNumber);
                    }
                    List phoneNumbers = CollectionsKt.toList(numbers);
                    AlertBuilder dialogBuilder = new AlertBuilder(requireActivity());
                    AlertParams alertParams = dialogBuilder.params;
                    alertParams.items = (CharSequence[]) phoneNumbers.toArray(new String[0]);
                    alertParams.onClickListener = null;
                    alertParams.checkedItem = 0;
                    alertParams.isSingleChoice = true;
                    alertParams.positiveButtonText = getString(android.R.string.ok);
                    // Both cursors are passed along and left open here, because the dialog
                    // outlives this method.
                    alertParams.positiveButtonListener = new PhoneNumberClickListener(cursor, this, phoneNumbers, phoneCursor);
                    alertParams.onDismissListener = new ContactCursorsDismissListener(phoneCursor, cursor);
                    dialogBuilder.create().show();
                    // The dialog's dismiss listener closes both cursors.
                    return;
                }
            }
            cursor.close();
        }
        catch (Exception e) {
            if (cursor != null) cursor.close();
            Toast.makeText(this.requireContext(), "Can't read the contact", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the billingClient with this fragment as the purchase listener and connects it, then
     * counts sessions for the rating prompt. builder.a() picks js0 or da as the client type; the
     * wi.l messages are used only when the listener or the pending-purchase object is missing.
     */
    @Override
    public final void onCreateFragment(Bundle bundle0) {
        super.onCreateFragment(bundle0);
        Context contextFragment  = this.requireContext();
        ca builder = new ca(contextFragment);
        builder.c = this;
        builder.a = new v3((byte) 14);
        builder.d = true;
        if((builder.c) != null) {
            if((builder.a) != null) {
                builder.a.getClass();
                SettingsFragment purchaseHandler = builder.c;
                v3 pendingPurchases = builder.a;
                da finalClient;

                if (purchaseHandler != null) {
                    SettingsFragment listener = builder.c;
                    finalClient = builder.a()
                            ? new js0(pendingPurchases, contextFragment, listener, builder)
                            : new da(pendingPurchases, contextFragment, listener, builder);
                } else {
                    finalClient = builder.a()
                            ? new js0(pendingPurchases, contextFragment, builder)
                            : new da(pendingPurchases, contextFragment, builder);
                }

                this.billingClient = finalClient;
                // Only a first creation reads the intent; a fragment recreated with saved state
                // does not request the buy again.
                if(bundle0 == null) {
                    Intent intent5 = requireActivity().getIntent();
                    if(Intrinsics.areEqual(intent5.getAction(), "BUY")) {
                        this.pendingBuyRequested = true;
                    }
                }

                Log.d("BillingClient", "BillingClient: Start connection...");
                // An IllegalStateException from connecting is logged and swallowed, so the rest of
                // setup still runs without a connection.
                try {
                    da client = this.billingClient;
                    if(client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    client.R(this);
                }
                catch (IllegalStateException e) {
                    Log.e("BillingClient", "BillingClient: ILLEGAL_STATE_EXCEPTION_WHEN_CONNECTING (Samsung error)...");
                }
                Context context = this.requireContext();
                // Sessions are counted only after DATA_RECEIVED is true; before that no count is
                // kept and no prompt is shown.
                boolean isDataReceived = AppPreferences.getPreferences(context).getBoolean(PrefKey.DATA_RECEIVED.getKey(), false);
                if(isDataReceived) {
                    SharedPreferences preferences = AppPreferences.getPreferences(context);
                    SharedPreferences.Editor editor = preferences.edit();

                    String sessionKey = PrefKey.SESSION_NUMBER.getKey();
                    int sessionNumber = AppPreferences.getPreferences(context).getInt(sessionKey, 0) + 1;

                    editor.putInt(sessionKey, sessionNumber);
                    editor.apply();
                    // Example: a stored count of 4 becomes 5, and 5 % 5 == 0 shows the dialog; 6
                    // through 9 do not, and 10 does again.
                    int storedSessionNumber = AppPreferences.getPreferences(context).getInt(sessionKey, 0);
                    // rating dialog on every fifth session unless the user chose never
                    if(storedSessionNumber % 5 == 0 && !AppPreferences.getPreferences(context)
                            .getBoolean(PrefKey.SHOW_NEVER.getKey(), false)) {
                        boolean isProUpdate = this.isPro;
                        RatingDialogBuilder ratingBuilder = new RatingDialogBuilder();
                        // Several fields are assigned twice; the later value wins, so threshold
                        // ends at 4f and the title, later, never, feedback title, submit and
                        // cancel texts come from the second set.
                        ratingBuilder.threshold = 1f;
                        ratingBuilder.storeLink = "market://details?id=" + context.getPackageName();
                        ratingBuilder.title = context.getString(pro.vitalii.andropods.R.string.rating_dialog_experience);
                        ratingBuilder.laterText = context.getString(pro.vitalii.andropods.R.string.rating_dialog_maybe_later);
                        ratingBuilder.neverText = context.getString(pro.vitalii.andropods.R.string.rating_dialog_never);
                        ratingBuilder.feedbackTitle = context.getString(pro.vitalii.andropods.R.string.rating_dialog_feedback_title);
                        ratingBuilder.submitText = context.getString(pro.vitalii.andropods.R.string.rating_dialog_submit);
                        ratingBuilder.cancelText = context.getString(pro.vitalii.andropods.R.string.rating_dialog_cancel);
                        context.getString(pro.vitalii.andropods.R.string.rating_dialog_suggestions);
                        // ratingDialog.threshold is copied from this final value, so 4f is what
                        // the dialog receives.
                        ratingBuilder.threshold = 4f;
                        ratingBuilder.title = "Like this app? Support it by leaving 5 stars :)";
                        ratingBuilder.titleColor = pro.vitalii.andropods.R.color.black;
                        ratingBuilder.laterText = "Not Now";
                        ratingBuilder.neverText = "Never";
                        ratingBuilder.laterColor = pro.vitalii.andropods.R.color.colorAccent;
                        ratingBuilder.feedbackTextColor = android.R.color.primary_text_light;
                        ratingBuilder.neverColor = pro.vitalii.andropods.R.color.grey_500;
                        ratingBuilder.feedbackTitle = "Submit Feedback";
                        ratingBuilder.feedbackHint = "Tell me where i can improve";
                        ratingBuilder.submitText = context.getString(android.R.string.yes);
                        ratingBuilder.cancelText = context.getString(android.R.string.cancel);
                        ratingBuilder.starColor = android.R.color.holo_green_light;
                        ratingBuilder.onThresholdCleared = new RatingDoneListener(context, context);
                        ratingBuilder.onThresholdFailed = new FeedbackMailListener(context, isProUpdate, context);
                        ratingBuilder.onNever = new RatingDoneListener(context, context);
                        RatingDialog ratingDialog = new RatingDialog(context, 0);
                        ratingDialog.prefsName = "RatingDialog";
                        ratingDialog.context = context;
                        ratingDialog.builder = ratingBuilder;
                        ratingDialog.thresholdCleared = true;
                        ratingDialog.threshold = ratingBuilder.threshold;
                        ratingDialog.show();
                        ServiceHelper.putDeviceInfo(new Bundle());
                        EventLogger.logEvent(context, "RATE_POPUP_SHOWN");
                    }
                }
                return;
            }
            wi.l("Pending purchases for one-time products must be supported.");
            return;
        }
        wi.l("Please provide a valid listener for purchases updates.");
    }

    /**
     * Throws the uninitialized-property exception if onCreateFragment never assigned
     * billingClient; otherwise calls O() on it before marking the super call as done.
     */
    @Override
    public final void onDestroy() {
        da billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        billingClient.O();
        mCalled = true;
    }
}
