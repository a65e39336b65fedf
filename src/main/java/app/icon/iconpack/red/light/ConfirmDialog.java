/*
 * Modal dialog inflated from the g_dialog layout with the ShowDialogStyle theme. Callers set the
 * title and message by string resource id, and turn on either button by giving it a label resource
 * and a click listener. Tapping outside the dialog does not close it.
 */
package app.icon.iconpack.red.light;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {
    public ConfirmDialog(Context context) {
        super(context, R.style.ShowDialogStyle);
        setContentView(R.layout.g_dialog);
        super.setCanceledOnTouchOutside(false);
    }

    public void showTitle(int title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public void setLeftButton(int string, android.view.View.OnClickListener onclicklistener) {
        Button button = (Button) findViewById(R.id.left_btn);
        // Visibility is switched on here, so a button that is never set keeps whatever visibility
        // the layout gives it.
        button.setVisibility(View.VISIBLE);
        button.setText(string);
        button.setOnClickListener(onclicklistener);
    }

    public void showMessage(int message) {
        ((TextView) findViewById(R.id.message)).setText(message);
    }

    public void setRightButton(int string, View.OnClickListener onclicklistener) {
        Button button = (Button) findViewById(R.id.right_btn);
        button.setVisibility(View.VISIBLE);
        button.setText(string);
        button.setOnClickListener(onclicklistener);
    }
}
