package unnamed;

import android.view.View;

/**
 * Kind 11: the popup pager's page transformer, pages fade and shrink as they leave the middle.
 * Kind 8: the purchase flow's subscription-update part, which this app leaves empty.
 */
public final class ViewCallback implements PopupViewPager.PageTransformer {
    private final int kind;

    public ViewCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        if (kind == 11) {
            float shown = 1f - Math.min(1f, Math.abs(position));
            page.setAlpha(shown);
            page.setScaleX(0.85f + 0.15f * shown);
            page.setScaleY(0.85f + 0.15f * shown);
        }
    }
}
