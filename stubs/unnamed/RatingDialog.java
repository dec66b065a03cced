// Stand-in for a rating-dialog library's dialog: RatingDialogBuilder's title, five stars and its "later"/"never" buttons; the answer goes to RatingDialogBuilder's listeners.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RatingBar;

public final class RatingDialog extends AlertDialog {
  public String prefsName;
  public Context context;
  public RatingDialogBuilder builder;
  // Whether the last rating cleared the threshold.
  public boolean thresholdCleared;
  public float threshold;

  public RatingDialog(Context context, int theme) {
    super(context, theme);
  }

  @Override public void show() {
    Context context = getContext();
    RatingBar stars = new RatingBar(context);
    stars.setNumStars(5);
    stars.setStepSize(1);
    stars.setProgressTintList(ColorStateList.valueOf(context.getColor(builder.starColor)));
    stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
      thresholdCleared = rating >= threshold;
      dismiss();
      (thresholdCleared ? builder.onThresholdCleared : builder.onThresholdFailed).onRating(this, rating, thresholdCleared);
    });
    FrameLayout box = new FrameLayout(context);
    box.addView(stars, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    setTitle(builder.title);
    setView(box);
    setButton(BUTTON_POSITIVE, builder.laterText, (dialog, which) -> {});
    setButton(BUTTON_NEGATIVE, builder.neverText, (dialog, which) -> builder.onNever.onRating(this, 0, false));
    super.show();
    getButton(BUTTON_POSITIVE).setTextColor(context.getColor(builder.laterColor));
    getButton(BUTTON_NEGATIVE).setTextColor(context.getColor(builder.neverColor));
  }
}
