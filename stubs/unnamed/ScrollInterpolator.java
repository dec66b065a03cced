// Stand-in for RecyclerView's quintic fling interpolator.
package unnamed;

import android.view.animation.Interpolator;

public final class ScrollInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
