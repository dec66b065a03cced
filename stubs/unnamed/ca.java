// Stand-in for Play Billing BillingClient.Builder: a pending-purchases params, c purchases listener,
// d auto service reconnection; a() tells whether the testing client (js0) is wanted.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ca {
    public final Context b;
    public v3 a;
    public SettingsFragment c;
    public boolean d;

    public ca(Context context) {
        b = context;
    }

    public final boolean a() {
        try {
            ApplicationInfo info = b.getPackageManager().getApplicationInfo(b.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
