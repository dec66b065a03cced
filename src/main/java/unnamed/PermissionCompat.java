package unnamed;

import android.content.Context;
import android.os.Process;

/** ContextCompat's permission helpers. */
public class PermissionCompat {
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** The permission guarding receivers registered as not exported. */
    public static String getPermission(Context context) {
        return context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
