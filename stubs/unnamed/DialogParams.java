// Stand-in for an AlertDialog builder's params, as the service fills them for PopupDialogBuilder.
package unnamed;

import android.content.DialogInterface;

public final class DialogParams {
  public CharSequence message, positiveText, negativeText;
  public DialogInterface.OnClickListener positiveListener, negativeListener;
}
