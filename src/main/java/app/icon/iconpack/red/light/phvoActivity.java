/*
 * Shows a screen without a title bar whose text is the theme_info string formatted with the app
 * name, and whose back view closes it.
 */
package app.icon.iconpack.red.light;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class phvoActivity extends Activity {
	private TextView infoView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_developer);
		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
		infoView = (TextView) findViewById(R.id.textView);
		infoView.setText(getString(R.string.theme_info, getString(R.string.app_name)));

	}
}
