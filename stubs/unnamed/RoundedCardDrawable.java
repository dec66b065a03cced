// Stand-in for AndroidX CardView's RoundRectDrawable: a filled rounded rectangle, inset for the shadow when asked.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundedCardDrawable extends Drawable {
    public float radius, padding;
    public boolean insetForPadding, insetForRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Rect rounded = new Rect();

    public RoundedCardDrawable(int color) {
        paint.setColor(color);
    }

    public void updateBounds(Rect bounds) {
        rect.set(bounds == null ? getBounds() : bounds);
        if (insetForPadding) {
            float corner = insetForRadius ? (float) (radius * 0.2928932188134524) : 0f;
            rect.inset(padding + corner, padding * 1.5f + corner);
        }
        rect.round(rounded);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        updateBounds(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(rounded, radius);
    }

    /**
     * No tint is applied because setTintList isn't overridden, whereas CardView's
     * RoundRectDrawable tints the fill through a colour filter.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
