/*
 * Holds only fields: the adapter is fixed at construction, and the four views stay null until the
 * code that creates the holder fills them.
 */
package app.icon.iconpack.red.light;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views found once and kept as the row's tag so recycled rows skip findViewById.
 */
class IconPackViewHolder {
	final IconPackAdapter adapter;
	ImageView photoView;
	TextView nameView;
	ImageView signView;
	ImageView selectedSignView;

	IconPackViewHolder(IconPackAdapter adapter) {
		this.adapter = adapter;
	}
}
