// Stand-in for a rating-dialog library's dialog: c30's title, five stars and its "later"/"never" buttons; the answer goes to c30's listeners.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RatingBar;

public final class d30 extends AlertDialog {
  // o the library's preferences name, q its context, r the builder, E whether the last rating cleared D, the threshold.
  public String o;
  public Context q;
  public c30 r;
  public boolean E;
  public float D;

  public d30(Context context, int theme) {
    super(context, theme);
  }

  @Override public void show() {
    Context context = getContext();
    RatingBar stars = new RatingBar(context);
    stars.setNumStars(5);
    stars.setStepSize(1);
    stars.setProgressTintList(ColorStateList.valueOf(context.getColor(r.l)));
    stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
      E = rating >= D;
      dismiss();
      (E ? r.n : r.o).onRating(this, rating, E);
    });
    FrameLayout box = new FrameLayout(context);
    box.addView(stars, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    setTitle(r.a);
    setView(box);
    setButton(BUTTON_POSITIVE, r.b, (dialog, which) -> {});
    setButton(BUTTON_NEGATIVE, r.c, (dialog, which) -> r.p.onRating(this, 0, false));
    super.show();
    getButton(BUTTON_POSITIVE).setTextColor(context.getColor(r.i));
    getButton(BUTTON_NEGATIVE).setTextColor(context.getColor(r.j));
  }
}
