/*
 * Fills the popup's battery views on whichever pager page matches the current PopupMode.
 * instantiateItem in the base class stores each page in its field, and onPageSelected sets
 * layoutMode. updateBatteries then writes live or saved levels into the SingleBatteryViews of the
 * active page. Pod image paddings come from two lazily computed dimensions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import pro.vitalii.andropods.R;
import pro.vitalii.andropods.battery.SingleBatteryView;

public final class BatteryPagerAdapter extends BatteryPagerAdapterBase implements PageChangeListener {
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Each LazyValue asks its DimensionProvider (kind 0 or 1) for the size on the first getValue
     * and keeps it.
     */
    public final LazyValue topPadding;
    public final LazyValue sidePadding;
    /**
     * The four page fields stay null until instantiateItem inflates that mode's page.
     */
    public View oneBatteryLayout;
    public View twoBatteriesLayout;
    public View animatedTwoBatteriesLayout;
    public View threeBatteriesLayout;
    /**
     * Starts on the animated page; onPageSelected replaces it as the user swipes.
     */
    public PopupMode layoutMode;

    public BatteryPagerAdapter(Context context) {
        this.context = context;

        // "layout_inflater" is the key of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");

        topPadding = new LazyValue(new DimensionProvider(this, (byte) 0));
        sidePadding = new LazyValue(new DimensionProvider(this, (byte) 1));

        layoutMode = PopupMode.ANIMATED_TWO_BATTERIES;
    }

    public final void applyPadding(ImageView left, ImageView right) {
        int top = ((Number) topPadding.getValue()).intValue();
        int side = ((Number) sidePadding.getValue()).intValue();

        // The top padding is doubled. The side padding sits between the pods, pushing them apart:
        // with top 4 and side 6, the left pod gets (0, 8, 6, 0).
        left.setPadding(0, top * 2, side, 0);
        right.setPadding(side, top * 2, 0, 0);
    }

    public final PodImages getPodImages() {
        // The model is stored as a PodModel name, with AIRPODS_12 as the default; valueOf throws
        // on an unknown name.
        PodModel model =
                PodModel.valueOf(
                        AppPreferences.getPreferences(context)
                                .getString(PrefKey.MODEL.getKey(), "AIRPODS_12")
                );
        return PodImageResolver.resolve(model, AppPreferences.getImageStyle(context));
    }

    public final View getActiveLayout() {
        // Returns null for a mode whose page has not been instantiated yet.
        switch (layoutMode) {
            case ONE_BATTERY:
                return oneBatteryLayout;
            case TWO_BATTERIES:
                return twoBatteriesLayout;
            case ANIMATED_TWO_BATTERIES:
                return animatedTwoBatteriesLayout;
            case THREE_BATTERIES:
                return threeBatteriesLayout;
            default:
                throw new IllegalModeException();
        }
    }

    public final void updateBatteries(PodBatteryStatus batteries) {
        // Nothing is drawn before the active page exists or without a status.
        if (getActiveLayout() == null) {
            return;
        } else if (batteries == null) {
            return;
        } else {
            View view = getActiveLayout();
            view.getClass();
            SingleBatteryView singleBatteryView1 = view.findViewById(
                    R.id.singleBatteryView1
            );
            SingleBatteryView singleBatteryView2 = getActiveLayout().findViewById(
                    R.id.singleBatteryView2
            );
            SingleBatteryView singleBatteryView3 = getActiveLayout().findViewById(
                    R.id.singleBatteryView3
            );
            if (getActiveLayout() == null) {
                return;
            }

            SingleBatteryView[] views = new SingleBatteryView[]{
                    singleBatteryView1,
                    singleBatteryView2,
                    singleBatteryView3
            };

            switch (layoutMode) {
                case ONE_BATTERY: {
                    // The single battery shows the lower pod level. If either pod is 0, the
                    // minimum is 0, so the lower of the saved levels is shown. For example, left
                    // 80 and right 0 falls back to the saved pair.
                    views[0].setPercentage(Math.min(batteries.leftPodLevel(), batteries.rightPodLevel()) > 0 ? Math.min(batteries.leftPodLevel(), batteries.rightPodLevel()) : Math.min(AppPreferences.getSavedFirstPodLevel(context), AppPreferences.getSavedSecondPodLevel(context)));
                    views[0].setCharging(false);

                    break;
                }
                case TWO_BATTERIES: {
                    views[0].setPercentage(Math.min(batteries.leftPodLevel(), batteries.rightPodLevel()) > 0 ? Math.min(batteries.leftPodLevel(), batteries.rightPodLevel()) : Math.min(AppPreferences.getSavedFirstPodLevel(context), AppPreferences.getSavedSecondPodLevel(context)));
                    views[1].setPercentage(batteries.caseLevel() > 0 ? batteries.caseLevel() : AppPreferences.getSavedCaseLevel(context));

                    // The pod battery shows charging only when both pods charge.
                    views[0].setCharging(batteries.isLeftCharging() && batteries.isRightCharging());
                    views[1].setCharging(batteries.isCaseCharging());

                    break;
                }
                case ANIMATED_TWO_BATTERIES: {
                    views[0].setPercentage(Math.min(batteries.leftPodLevel(), batteries.rightPodLevel()) > 0 ? Math.min(batteries.leftPodLevel(), batteries.rightPodLevel()) : Math.min(AppPreferences.getSavedFirstPodLevel(context), AppPreferences.getSavedSecondPodLevel(context)));
                    views[1].setPercentage(batteries.caseLevel() > 0 ? batteries.caseLevel() : AppPreferences.getSavedCaseLevel(context));

                    views[0].setCharging(batteries.isLeftCharging() && batteries.isRightCharging());
                    views[1].setCharging(batteries.isCaseCharging());

                    break;
                }
                case THREE_BATTERIES: {
                    // With three views, each pod and the case falls back to its own saved level
                    // separately.
                    views[0].setPercentage(batteries.leftPodLevel() > 0 ? batteries.leftPodLevel() : AppPreferences.getSavedFirstPodLevel(context));
                    views[1].setPercentage(batteries.rightPodLevel() > 0 ? batteries.rightPodLevel() : AppPreferences.getSavedSecondPodLevel(context));
                    views[2].setPercentage(batteries.caseLevel() > 0 ? batteries.caseLevel() : AppPreferences.getSavedCaseLevel(context));

                    views[0].setCharging(batteries.isLeftCharging());
                    views[1].setCharging(batteries.isRightCharging());
                    views[2].setCharging(batteries.isCaseCharging());

                    break;
                }
            }
        }
    }
}
