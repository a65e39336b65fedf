/*
 * Popup dismiss callback tied to the activity; it does nothing when the popup closes.
 */
package app.icon.iconpack.red.light;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SsElBQNKActivity activity;

    PopupDismissListener(SsElBQNKActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {

    }
}
