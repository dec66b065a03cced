package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Kind 1: once both show animators have ended, the show is over and nothing is left running. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    private final CounterHolder ended;
    private final AirPodsPopup popup;

    public AnimationEndListener(CounterHolder ended, AirPodsPopup popup, int kind) {
        this.ended = ended;
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (++ended.value == 2) {
            popup.getAnimators().clear();
        }
    }
}
