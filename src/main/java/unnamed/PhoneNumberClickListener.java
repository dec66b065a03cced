package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.List;

/** OK of the phone number dialog: saves the checked number with the contact's name. */
public final class PhoneNumberClickListener implements DialogInterface.OnClickListener {
    private final Cursor contactCursor;
    private final SettingsFragment fragment;
    private final List phoneNumbers;

    public PhoneNumberClickListener(Cursor contactCursor, SettingsFragment fragment, List phoneNumbers, Cursor phoneCursor) {
        this.contactCursor = contactCursor;
        this.fragment = fragment;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        String name = contactCursor.getString(contactCursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
        // nothing checked (a contact without numbers) hands on null
        fragment.saveContact(checked < 0 || checked >= phoneNumbers.size() ? null : (String) phoneNumbers.get(checked), name);
    }
}
