package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Rating dialog answers "rated high" and "never": ask no more; a high rating opens the store page. */
public final class y20 implements RatingListener {
    private final Context context, activity;

    public y20(Context context, Context activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onRating(d30 dialog, float rating, boolean thresholdCleared) {
        PermissionChecker.getPrefs(context).edit().putBoolean(PrefKey.SHOW_NEVER.getKey(), true).apply();
        if (thresholdCleared) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.r.d)));
    }
}
