package unnamed;

import android.animation.ValueAnimator;

import pro.vitalii.andropods.R;

/** Paints the dim area with the animated colour and keeps it as the start of the dismiss fade. */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final AirPodsPopup popup;

    public ColorUpdateListener(AirPodsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        popup.setBackgroundColor(color);
        popup.getPopupView().findViewById(R.id.dimDolorView).setBackgroundColor(color);
    }
}
