package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Rating dialog answers "rated high" and "never": ask no more; a high rating opens the store page. */
public final class RatingDoneListener implements RatingListener {
    private final Context context, activity;

    public RatingDoneListener(Context context, Context activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onRating(RatingDialog dialog, float rating, boolean thresholdCleared) {
        AppPreferences.getPreferences(context).edit().putBoolean(PrefKey.SHOW_NEVER.getKey(), true).apply();
        if (thresholdCleared) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.builder.storeLink)));
    }
}
