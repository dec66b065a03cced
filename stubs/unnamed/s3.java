// Stand-in for AndroidX AlertDialog: the built dialog, handed on to android.app.AlertDialog.
package unnamed;

import android.app.AlertDialog;

public final class s3 {
  public final AlertDialog dialog;

  s3(AlertDialog dialog) {
    this.dialog = dialog;
  }

  public void show() {
    dialog.show();
  }

  public void dismiss() {
    dialog.dismiss();
  }

  public boolean isShowing() {
    return dialog.isShowing();
  }
}
