// Stand-in for AndroidX CardView: a FrameLayout on a rounded background in the theme's background colour.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.CardDelegate;
import unnamed.RoundedCardDrawable;
import unnamed.ServiceHelper;

public class CardView extends FrameLayout {
    private final CardDelegate delegate = new CardDelegate();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        delegate.cardBackground = new RoundedCardDrawable(a.getColor(0, Color.WHITE));
        a.recycle();
        delegate.cardView = this;
        setBackground(delegate.cardBackground);
        setClipToOutline(true);
        ServiceHelper.setMaxElevation(delegate, getElevation());
    }

    public float getRadius() {
        return ((RoundedCardDrawable) delegate.cardBackground).radius;
    }

    public void setRadius(float radius) {
        RoundedCardDrawable background = (RoundedCardDrawable) delegate.cardBackground;
        background.radius = radius;
        background.updateBounds(null);
        background.invalidateSelf();
    }

    /**
     * Fixed here; AndroidX CardView reads cardUseCompatPadding and cardPreventCornerOverlap from
     * attributes and setters, defaulting to false and true.
     */
    public boolean getUseCompatPadding() {
        return false;
    }

    public boolean getPreventCornerOverlap() {
        return true;
    }
}
