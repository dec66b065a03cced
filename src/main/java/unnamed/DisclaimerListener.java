/*
 * Handles both disclaimer buttons; the kind passed in chooses whether to exit or to record
 * acceptance.
 */
package unnamed;

import android.content.DialogInterface;

import pro.vitalii.andropods.PreferencesActivity;

/** The disclaimer's buttons: kind 0 accepts and shows the root screen, kind 1 exits. */
public final class DisclaimerListener implements DialogInterface.OnClickListener {
    private final PreferencesActivity activity;
    private final byte kind;

    public DisclaimerListener(PreferencesActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.finish();
            return;
        }
        // apply updates the in-memory value at once, so the rebuilt root screen and the service
        // update that follow already see the disclaimer as accepted.
        AppPreferences.getPreferences(activity).edit().putBoolean(PrefKey.DISCLAIMER_ACCEPTED.getKey(), true).apply();
        activity.updateRootFragment();
        ServiceHelper.updateServiceState(activity);
    }
}
