// Stand-in for Play Billing's testing client (billing overrides): answers as da does.
package unnamed;

import android.content.Context;

public final class js0 extends da implements BillingServiceClient {
    public js0(v3 pending, Context context, SettingsFragment listener, ca builder) {
        super(pending, context, listener, builder);
    }

    public js0(v3 pending, Context context, ca builder) {
        super(pending, context, builder);
    }

    @Override
    public final void logEvent(int event, int operation, ja result) {
        logResult(event, operation, result);
    }
}
