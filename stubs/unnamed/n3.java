// Stand-in for AndroidX AlertController.AlertParams under its obfuscated name.
package unnamed;

import android.content.Context;

public final class n3 extends AlertParams {
  public n3(Context context) {
    super(context);
  }
}
