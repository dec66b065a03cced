// Stand-in for AndroidX ViewPager: pages side by side, one shown; a horizontal swipe or setCurrentItem turns them.
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;

public class PopupViewPager extends ViewGroup {
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public List<PageChangeListener> onPageChangeListeners;
    private BatteryPagerAdapterBase adapter;
    private PageTransformer transformer;
    private int current;
    private float downX;

    public PopupViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryPagerAdapterBase getAdapter() {
        return adapter;
    }

    public void setAdapter(BatteryPagerAdapterBase adapter) {
        removeAllViews();
        this.adapter = adapter;
        // Every page is instantiated at once; ViewPager keeps only the pages within its offscreen
        // limit, one on each side by default.
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.instantiateItem(this, i);
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll, boolean always) {
        item = Math.max(0, Math.min(item, getChildCount() - 1));
        if (item == current && !always) {
            return;
        }
        boolean changed = item != current;
        current = item;
        if (changed && onPageChangeListeners != null) {
            for (PageChangeListener listener : onPageChangeListeners) {
                listener.onPageSelected(item);
            }
        }
        if (smoothScroll) {
            ObjectAnimator.ofInt(this, "scrollX", getScrollX(), item * getWidth()).start();
        } else {
            scrollTo(item * getWidth(), 0);
        }
    }

    public void setPageTransformer(PageTransformer transformer) {
        this.transformer = transformer;
        transformPages();
    }

    private void transformPages() {
        for (int i = 0; transformer != null && getWidth() > 0 && i < getChildCount(); i++) {
            View page = getChildAt(i);
            transformer.transformPage(page, (page.getLeft() - getScrollX()) / (float) getWidth());
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec), height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightSpec, 0, page.getLayoutParams().height));
            height = Math.max(height, page.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        scrollTo(current * width, 0);
        transformPages();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        transformPages();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                // A release past touch slop turns one page, with no dragging or fling velocity;
                // ViewPager follows the finger while dragging and weighs velocity and distance.
                setCurrentItem(current + (dx < 0 ? 1 : -1), true, false);
            }
        }
        return true;
    }
}
