/*
 * Counts the ends of the two dismiss animators in a shared holder and tears the popup down on the
 * second.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Once both dismiss animators have ended, the popup's window is removed. */
public final class DismissListener extends AnimatorListenerAdapter {
    private final CounterHolder ended;
    private final AirPodsPopup popup;

    public DismissListener(CounterHolder ended, AirPodsPopup popup) {
        this.ended = ended;
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (++ended.value == 2) {
            popup.getAnimators().clear();
            // The view is removed before the field is cleared, because removeView needs the view.
            // A null popupView then marks the popup as closed.
            popup.getWindowManager().removeView(popup.getPopupView());
            popup.setPopupView(null);
        }
    }
}
