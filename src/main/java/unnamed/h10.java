package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import pro.vitalii.andropods.NotificationSettingsActivity;
import pro.vitalii.andropods.PercentInNotificationSettingsActivity;
import pro.vitalii.andropods.PopupSettingsActivity;

/**
 * The gear buttons of SettingsFragment's switches, opened on release: kind 0 notification settings,
 * 1 percent settings, 2 the contact picker for the voice call (request 10), 3 popup settings.
 */
public final class h10 implements View.OnTouchListener {
    private final SettingsFragment fragment;
    private final byte kind;

    public h10(SettingsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        android.app.Activity activity = fragment.K();
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, NotificationSettingsActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, PercentInNotificationSettingsActivity.class));
                break;
            case 2:
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 10);
                break;
            default:
                activity.startActivity(new Intent(activity, PopupSettingsActivity.class));
        }
        return true;
    }
}
