// Stand-in for AndroidX ContextCompat: drawables and permission checks hand on to the framework's Context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public final class ContextCompat {
  public static Drawable getDrawable(Context context, int id) {
    return context.getDrawable(id);
  }

  public static int checkSelfPermission(Context context, String permission) {
    return context.checkPermission(permission, Process.myPid(), Process.myUid());
  }

  /** The permission guarding receivers registered as not exported. */
  public static String getReceiverPermission(Context context) {
    return context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
  }
}
