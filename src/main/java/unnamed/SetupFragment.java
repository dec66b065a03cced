/*
 * Builds its screen in code: a vertical LinearLayout that showMissing fills on creation and again
 * on each resume, with a title and a button for each permission still missing. Each button either
 * opens the overlay settings page or asks for one permission group with its own request code (1
 * location, 2 Bluetooth, 3 notifications), so the activity can tell the answers apart.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import pro.vitalii.andropods.R;

/**
 * The root screen while permissions are missing: one button per missing permission. The activity
 * checks again when it resumes and then shows the settings.
 */
public final class SetupFragment extends Fragment {
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding on every side, converted to pixels by DisplayUtils.dpToPx and truncated
        // by the int cast.
        int pad = (int) DisplayUtils.dpToPx(requireContext(), 16);
        list.setPadding(pad, pad, pad, pad);
        showMissing();
        return list;
    }

    @Override
    public void onResume() {
        // Rebuilding on return, for example from the overlay settings page, drops the buttons of
        // permissions granted meanwhile; it is skipped while no view has been made.
        if (list != null) showMissing();
    }

    private void showMissing() {
        Activity activity = requireActivity();
        // Clearing first keeps repeated calls from stacking a second title and duplicate buttons.
        list.removeAllViews();
        TextView title = new TextView(activity);
        title.setText(R.string.setup_title);
        list.addView(title);
        if (!Settings.canDrawOverlays(activity)) {
            // The overlay permission cannot be requested at runtime, so the button opens the
            // system page for this package through a package: URI.
            addButton(R.string.setup_overlay, v -> startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()))));
        }
        if (ServiceHelper.isMissingLocationPermissions(activity)) {
            addButton(R.string.setup_location, v -> activity.requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1));
        }
        if (ServiceHelper.isMissingBluetoothPermissions(activity)) {
            addButton(R.string.setup_bluetooth, v -> activity.requestPermissions(new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, 2));
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never get
        // this button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !ServiceHelper.hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            addButton(R.string.setup_notifications, v -> activity.requestPermissions(new String[]{
                    Manifest.permission.POST_NOTIFICATIONS}, 3));
        }
    }

    private void addButton(int text, View.OnClickListener onClick) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setOnClickListener(onClick);
        list.addView(button);
    }
}
