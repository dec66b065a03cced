// Stand-in for AndroidX ViewPager.OnPageChangeListener: told the page the pager moved to.
package unnamed;

public interface PageChangeListener {
    void onPageSelected(int position);
}
