// Stand-in for AndroidX AlertController.AlertParams: what AlertBuilder puts into the dialog.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public class AlertParams {
  public final Context a;
  // Title, message, positive and negative button texts.
  public CharSequence e, g, h, j;
  // Positive, negative and item click listeners.
  public DialogInterface.OnClickListener i, k, q;
  // Cancelable; items shown as single choice.
  public boolean l = true, u;
  public DialogInterface.OnDismissListener m;
  public CharSequence[] o;
  // Checked item of the single choice.
  public int v = -1;

  public AlertParams(Context context) {
    a = context;
  }
}
