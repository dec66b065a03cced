package unnamed;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import pro.vitalii.andropods.NotificationSettingsActivity;
import pro.vitalii.andropods.PercentInNotificationSettingsActivity;
import pro.vitalii.andropods.PopupSettingsActivity;

/**
 * The gear buttons of SettingsFragment's switches, opened on release: kind 0 notification settings,
 * 1 percent settings, 2 the contact picker for the voice call (request 10),
 * once the voice call's permissions are granted (else asks for them, request 4), 3 popup settings.
 */
public final class GearTouchListener implements View.OnTouchListener {
    private final SettingsFragment fragment;
    private final byte kind;

    public GearTouchListener(SettingsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        android.app.Activity activity = fragment.requireActivity();
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, NotificationSettingsActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, PercentInNotificationSettingsActivity.class));
                break;
            case 2:
                // the voice call reads the contact's numbers, places the call and, from API 31, watches the call state
                List<String> missing = new ArrayList<>();
                for (String permission : new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE}) {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || !permission.equals(Manifest.permission.READ_PHONE_STATE)) && !ServiceHelper.hasPermission(activity, permission)) missing.add(permission);
                }
                if (!missing.isEmpty()) activity.requestPermissions(missing.toArray(new String[0]), 4);
                else activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 10);
                break;
            default:
                activity.startActivity(new Intent(activity, PopupSettingsActivity.class));
        }
        return true;
    }
}
