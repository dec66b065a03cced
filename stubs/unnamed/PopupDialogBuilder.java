// Stand-in for an AlertDialog builder used from the service: the dialog's window is an overlay, as no activity hosts it.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

public final class PopupDialogBuilder {
  final Context context;
  public final DialogParams params = new DialogParams();

  public PopupDialogBuilder(Context context) {
    this.context = context;
  }

  public AlertDialog create() {
    AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
        .setMessage(params.message)
        .setPositiveButton(params.positiveText, params.positiveListener)
        .setNegativeButton(params.negativeText, params.negativeListener)
        .create();
    dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
    return dialog;
  }
}
