/*
 * Per-row holder of one image view and four text views, linked to the IconAdapter passed at
 * construction.
 */
package app.icon.iconpack.red.light;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final IconAdapter adapter;
    ImageView icon;
    TextView nameView;
    TextView versionView;
    TextView statusView;
    TextView sizeView;

    ViewHolder(IconAdapter adapter) {
        this.adapter = adapter;
    }
}
