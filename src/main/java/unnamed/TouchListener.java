package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A downward swipe dismisses the popup. Kind 0 (the card) keeps the touches; kind 1 (the pager)
 * passes them on so the pager can still turn pages.
 */
public final class TouchListener implements View.OnTouchListener {
    private final AirPodsPopup popup;
    private final int slop;
    private final int kind;
    private float downX, downY;

    public TouchListener(AirPodsPopup popup, Context context, int kind) {
        this.popup = popup;
        this.slop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getRawX();
            downY = e.getRawY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getRawY() - downY;
            if (dy > slop && dy > Math.abs(e.getRawX() - downX)) {
                popup.dismiss();
            }
        }
        return kind == 0;
    }
}
