// Stand-in for AndroidX AlertDialog.Builder: create() builds an android.app.AlertDialog from the params.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class AlertBuilder {
  public final AlertParams params;

  public AlertBuilder(Context context) {
    params = new AlertParams(context);
  }

  public AlertDialog create() {
    AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
        .setTitle(params.title)
        .setMessage(params.message)
        .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
        .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
        .setCancelable(params.cancelable)
        .setOnDismissListener(params.onDismissListener);
    // Only plain or single-choice lists; AndroidX also builds multi-choice and adapter lists.
    if (params.items != null) {
      if (params.isSingleChoice) builder.setSingleChoiceItems(params.items, params.checkedItem, params.onClickListener);
      else builder.setItems(params.items, params.onClickListener);
    }
    return builder.create();
  }
}
