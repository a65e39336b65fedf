/*
 * Forwards only page selection from a ViewPager to the activity's static onPageChanged, with the
 * new page index; the scroll and scroll-state callbacks do nothing.
 */
package app.icon.iconpack.red.light;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final SsElBQNKActivity activity;

    PageChangeListener(SsElBQNKActivity activity) {
        this.activity = activity;
    }

    public void onPageSelected(int position) {
        SsElBQNKActivity.onPageChanged(this.activity, position);
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
