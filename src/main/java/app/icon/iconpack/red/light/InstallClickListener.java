/*
 * Handles the install button of the install prompt. It relies on the activity's dialog being
 * non-null, which holds because onCreate builds that dialog only when the launcher is missing.
 */
package app.icon.iconpack.red.light;

import android.view.View;

import app.launcher.core.util.AppUtils;

class InstallClickListener implements View.OnClickListener {
    final SsElBQNKActivity activity;

    InstallClickListener(SsElBQNKActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Starts the launcher install through the application context, then dismisses the
        // activity's dialog.
        AppUtils.installLauncher(this.activity.getApplicationContext());
        this.activity.dialog.dismiss();
    }
}
