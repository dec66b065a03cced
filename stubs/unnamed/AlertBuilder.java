// Stand-in for AndroidX AlertDialog.Builder: a() builds an android.app.AlertDialog from the params b.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class AlertBuilder {
  public final AlertParams b;

  public AlertBuilder(Context context) {
    b = new n3(context);
  }

  public s3 a() {
    AlertDialog.Builder builder = new AlertDialog.Builder(b.a)
        .setTitle(b.e)
        .setMessage(b.g)
        .setPositiveButton(b.h, b.i)
        .setNegativeButton(b.j, b.k)
        .setCancelable(b.l)
        .setOnDismissListener(b.m);
    if (b.o != null) {
      if (b.u) builder.setSingleChoiceItems(b.o, b.v, b.q);
      else builder.setItems(b.o, b.q);
    }
    return new s3(builder.create());
  }
}
