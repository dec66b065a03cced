package unnamed;

import pro.vitalii.andropods.R;

/** The popup's pages in pager order (the animated one first) and their layouts. */
public enum PopupMode {
    ANIMATED_TWO_BATTERIES(R.layout.popup_two_batteries),
    TWO_BATTERIES(R.layout.popup_two_batteries),
    THREE_BATTERIES(R.layout.popup_three_batteries),
    ONE_BATTERY(R.layout.popup_one_battery);

    public final int layout;

    PopupMode(int layout) {
        this.layout = layout;
    }
}
