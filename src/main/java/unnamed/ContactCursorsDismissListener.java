/*
 * Releases both cursors once the dialog is dismissed, however it was dismissed.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.Cursor;

/** Closes the contact cursors when the phone number dialog goes away. */
public final class ContactCursorsDismissListener implements DialogInterface.OnDismissListener {
    private final Cursor phoneCursor, contactCursor;

    public ContactCursorsDismissListener(Cursor phoneCursor, Cursor contactCursor) {
        this.phoneCursor = phoneCursor;
        this.contactCursor = contactCursor;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // phoneCursor may be null. contactCursor is closed unconditionally, so it must be
        // non-null.
        if (phoneCursor != null) phoneCursor.close();
        contactCursor.close();
    }
}
