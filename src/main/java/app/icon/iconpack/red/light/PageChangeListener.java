package app.icon.iconpack.red.light;

import android.support.v4.view.bm;

/**
 * Only the single-int callback is forwarded to the activity; the other two do nothing.
 */
class PageChangeListener implements bm {
    final SsElBQNKActivity activity;

    PageChangeListener(SsElBQNKActivity activity) {
        this.activity = activity;
    }

    public void a(int position) {
        SsElBQNKActivity.onPageChanged(this.activity, position);
    }

    public void a(int position, float offset, int offsetPixels) {
    }

    public void b(int state) {
    }
}
