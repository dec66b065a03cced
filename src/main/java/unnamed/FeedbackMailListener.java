/*
 * Opens a mail composer whose subject names the app and the rating. thresholdCleared is not read,
 * so every call sends the user to mail.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import pro.vitalii.andropods.R;

/** Rating dialog answer below the threshold: offers to write feedback by mail. */
public final class FeedbackMailListener implements RatingListener {
    private final Context context, activity;
    private final boolean isPro;

    public FeedbackMailListener(Context context, boolean isPro, Context activity) {
        this.context = context;
        this.isPro = isPro;
        this.activity = activity;
    }

    @Override
    public void onRating(RatingDialog dialog, float rating, boolean thresholdCleared) {
        // The rating is truncated, so 3.5 becomes "3/5"; the pro build adds " Pro" after the app
        // name.
        String subject = context.getString(R.string.app_name) + (isPro ? " Pro" : "") + ": " + (int) rating + "/5";
        // A bare "mailto:" leaves the recipient empty for the user to fill in.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, subject));
    }
}
