// Stand-in for AndroidX AlertController.AlertParams: what AlertBuilder puts into the dialog.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public class AlertParams {
  public final Context context;
  public CharSequence title, message, positiveButtonText, negativeButtonText;
  public DialogInterface.OnClickListener positiveButtonListener, negativeButtonListener, onClickListener;
  public boolean cancelable = true, isSingleChoice;
  public DialogInterface.OnDismissListener onDismissListener;
  public CharSequence[] items;
  // Checked item of the single choice.
  public int checkedItem = -1;

  public AlertParams(Context context) {
    this.context = context;
  }
}
