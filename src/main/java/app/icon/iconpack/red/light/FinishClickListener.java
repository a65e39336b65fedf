/*
 * Listener that ends the activity it was built with by calling finish on each click.
 */
package app.icon.iconpack.red.light;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final phvoActivity activity;

	FinishClickListener(phvoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
