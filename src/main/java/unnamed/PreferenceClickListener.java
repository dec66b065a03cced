/*
 * Handles clicks on SettingsFragment's preference rows, picking the action by the kind byte fixed
 * at construction: the customization screen, the pro purchase, the privacy policy URL, or a toast
 * for any other kind. Each branch reaches the activity or context through the fragment's require
 * calls, so the fragment must be attached when a click arrives.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.preference.Preference;

import pro.vitalii.andropods.CustomizationActivity;
import pro.vitalii.andropods.R;

/** Row clicks of SettingsFragment: kind 0 customization, 1 buy, 2 privacy policy, 3 the buy row with pro. */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;
    private final byte kind;

    public PreferenceClickListener(SettingsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), CustomizationActivity.class));
                break;
            case 1:
                // Buys now when billing is connected, else once the connection is set up (d).
                da client = fragment.billingClient;
                if (client.r0()) {
                    // Hands qt0.g a j10 of kind 0, whose invokeSuspend calls queryProductDetails
                    // for this fragment.
                    qt0.g(vz.f(fragment), null, new j10(fragment, null, (byte) 0), 3);
                } else {
                    // The flag lives on the fragment, which is also what client.R receives, so the
                    // deferred buy can be found once the connection is up.
                    fragment.pendingBuyRequested = true;
                    client.R(fragment);
                }
                break;
            case 2:
                ServiceHelper.openUrl(fragment.requireActivity(), fragment.getString(R.string.privacy_policy_url));
                break;
            default:
                Toast.makeText(fragment.requireContext(), R.string.you_have_pro_summary, Toast.LENGTH_SHORT).show();
        }
        // True for every kind, marking the click as handled.
        return true;
    }
}
