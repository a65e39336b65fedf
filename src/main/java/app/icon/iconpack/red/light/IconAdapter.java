/*
 * Binds the launcher rows of the main screen's list. Each row shows the icon resource at its
 * position in icons and the "LauncherName" value of the Map at the same position in items, so both
 * lists must be the same length. getView inflates a row only when no recycled view is passed in;
 * otherwise it reuses that view's holder and listener.
 */
package app.icon.iconpack.red.light;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * One row a launcher: its icon and name. The row's tag is its position, which ThemeApplyListener
 * reads on a click.
 */
class IconAdapter extends BaseAdapter {
    final SsElBQNKActivity activity;
    final Context context;
    List items;
    List icons;

    IconAdapter(SsElBQNKActivity activity, List items, List icons) {
        this.activity = activity;
        this.context = activity;
        this.items = items;
        this.icons = icons;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.launcher_item, parent, false);
            holder = new ViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            // Stored under the R.id.icon key so that the plain tag set at the end of getView, the
            // position, does not overwrite the holder.
            convertView.setTag(R.id.icon, holder);
            // Attached only when a row is inflated. A recycled row keeps this listener, and its
            // position tag is rewritten on every bind, so a click still reports the row now shown.
            convertView.setOnClickListener(new ThemeApplyListener(this));
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.icon);
        }
        holder.icon.setImageResource((Integer) icons.get(position));
        holder.nameView.setText((String) ((Map) items.get(position)).get("LauncherName"));
        convertView.setTag(position);
        return convertView;
    }
}
