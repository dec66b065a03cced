// BatteryPagerAdapter's part as the popup pager's adapter: one page per PopupMode, and the page it moves to sets the mode.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pro.vitalii.andropods.R;

public abstract class BatteryPagerAdapterBase {
    public int getCount() {
        return PopupMode.values().length;
    }

    /** Inflates the mode's layout with the pod images of the stored model; the animated page lifts the pods in. */
    public View instantiateItem(ViewGroup container, int position) {
        BatteryPagerAdapter adapter = (BatteryPagerAdapter) this;
        PopupMode mode = PopupMode.values()[position];
        View page = adapter.inflater.inflate(mode.layout, container, false);
        PodImages images = adapter.getPodImages();
        ImageView left = page.findViewById(R.id.leftPodImg), right = page.findViewById(R.id.rightPodImg);
        left.setImageResource(images.leftImage);
        right.setImageResource(images.rightImage);
        ((ImageView) page.findViewById(R.id.podCaseImg)).setImageResource(images.caseImage);
        adapter.applyPadding(left, right);
        if (mode == PopupMode.ANIMATED_TWO_BATTERIES) {
            for (View pod : new View[]{left, right}) {
                pod.setTranslationY(DisplayUtils.dpToPx(adapter.context, 24f));
                pod.animate().translationY(0f).setStartDelay(700).setDuration(500);
            }
        }
        switch (mode) {
            case ONE_BATTERY: adapter.oneBatteryLayout = page; break;
            case TWO_BATTERIES: adapter.twoBatteriesLayout = page; break;
            case ANIMATED_TWO_BATTERIES: adapter.animatedTwoBatteriesLayout = page; break;
            default: adapter.threeBatteriesLayout = page;
        }
        container.addView(page);
        return page;
    }

    public void onPageSelected(int position) {
        ((BatteryPagerAdapter) this).layoutMode = PopupMode.values()[position];
    }
}
