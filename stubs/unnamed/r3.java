// Stand-in for AndroidX AlertDialog.Builder under its obfuscated name.
package unnamed;

import android.content.Context;

public final class r3 extends AlertBuilder {
  public r3(Context context) {
    super(context);
  }
}
