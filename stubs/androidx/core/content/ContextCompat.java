// Stand-in for AndroidX ContextCompat: getDrawable hands on to the framework's Context.getDrawable.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
  public static Drawable getDrawable(Context context, int id) {
    return context.getDrawable(id);
  }
}
