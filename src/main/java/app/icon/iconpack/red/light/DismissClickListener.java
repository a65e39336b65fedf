/*
 * Click listener that closes the dialog held in the activity's dialog field, whatever view was
 * clicked; that field must be set before any click.
 */
package app.icon.iconpack.red.light;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SsElBQNKActivity activity;

    DismissClickListener(SsElBQNKActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
