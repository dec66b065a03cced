package unnamed;

import android.content.Context;

public final class PermissionHelper extends PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission);
    }
}
