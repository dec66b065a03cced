package unnamed;

import android.view.View;

/** A tap outside the card (kind 0, the card's wrapper) or on the dim area (kind 1) dismisses the popup. */
public final class ClickListener implements View.OnClickListener {
    private final AirPodsPopup popup;

    public ClickListener(AirPodsPopup popup, int kind) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
