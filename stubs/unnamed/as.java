// Stand-in for small library helpers under an obfuscated name: p = ContextCompat.getDrawable, c = Intrinsics.areEqual, t = lateinit failure.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public final class as {
  public static Drawable p(Context context, int id) {
    return context.getDrawable(id);
  }

  public static boolean c(Object a, Object b) {
    return Objects.equals(a, b);
  }

  public static void t(String name) {
    Checks.throwUninitialized(name);
  }
}
