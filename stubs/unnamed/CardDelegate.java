// Stand-in for AndroidX CardView's CardViewDelegate: the card, its background and its shadow padding.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class CardDelegate {
    public Drawable cardBackground;
    public View cardView;

    public void setShadowPadding(int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}
