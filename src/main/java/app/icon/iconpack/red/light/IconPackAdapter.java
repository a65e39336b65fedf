/*
 * Supplies a list view with icon pack entries, filling each row with a preview image, a
 * description, an installed mark and a selected mark. At construction it reads share.xml from the
 * pack directory on external storage and keeps that text as the selected pack, which getView
 * compares with each entry's package name. Items start empty and are replaced whole through
 * setItems. Previews load through the host fragment's image loader, and PreviewImageCallback
 * writes each bitmap back to the row's image view.
 */
package app.icon.iconpack.red.light;

import com.android.volley.toolbox.ImageLoader;

import app.launcher.core.util.AppUtils;
import app.launcher.core.util.IconPackInfo;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IconPackAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Stays empty when the directory or share.xml is missing; the constructor sets it once and
	 * nothing here changes it later.
	 */
	private String selectedPack = "";
	/**
	 * Opened lazily by readShareFile and closed at the end of that same call.
	 */
	FileInputStream shareStream;
	final HotIconPackFragment host;
	String packDir = Environment.getExternalStorageDirectory()
			+ "/examplelauncher/IconPack/";

	/**
	 * getView casts every element to IconPackInfo, so the list must hold only those.
	 */
	List items = new ArrayList();

	public IconPackAdapter(HotIconPackFragment host, Context context) {
		super();
		this.host = host;
		this.context = context;

		String shareInfo = readShareFile();
		selectedPack = shareInfo;
	}

	private ImageLoader.ImageListener newPreviewCallback(ImageView imageView) {
		return new PreviewImageCallback(this, imageView);
	}

	public String getSelectedPack() {
		return this.selectedPack;
	}

	public void setItems(List items) {
		this.items = items;
	}

	// Reads the currently selected icon pack from share.xml in the pack directory.
	public String readShareFile() {
		// Returned unchanged when the directory is missing, opening or reading fails, or the file
		// is empty.
		String text = "";

		File dirFile = new File(packDir);
		if (!dirFile.exists()) {
			return text;
		}

		// One read fills at most 1024 bytes, so only that first chunk of share.xml becomes the
		// result.
		byte[] buffer = new byte[1024];
		try {
			if (shareStream == null) {
				File shareFile = new File(dirFile, "share.xml");
				shareStream = new FileInputStream(shareFile);

			}
			int n = shareStream.read(buffer);
			// read returns -1 for an empty file, which leaves the text empty; bytes are decoded
			// with the platform default charset.
			if (n > 0) {
				String str = new String(buffer, 0, n);
				text = str;
			}
		} catch (IOException e) {
			e.printStackTrace();
			Log.i("ImageAdapter", e.toString() + "--------");
		}

		if (shareStream != null) {
			try {
				shareStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return text;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconPackViewHolder holder;
		// Only new rows are inflated and searched for child views; recycled rows reuse the holder
		// stored as their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.imageitems, null);
			holder = new IconPackViewHolder(this);
			holder.photoView = (ImageView) convertView.findViewById(R.id.photo);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.signView = (ImageView) convertView.findViewById(R.id.sign);
			holder.selectedSignView = (ImageView) convertView
					.findViewById(R.id.selected_sign);

			convertView.setTag(holder);
		} else {
			holder = (IconPackViewHolder) convertView.getTag();
		}

		IconPackInfo item = (IconPackInfo) items.get(position);
		// Stays null when the entry has no icon URL.
		String url = null;
		if (!TextUtils.isEmpty(item.getIconUrl())) {
			// A preview path not starting with "http:" or "https:" is treated as relative and
			// prefixed with the resource base URL.
			if (!item.getIconUrl().startsWith("http:") && !item.getIconUrl().startsWith("https:")) {
				url = AppUtils.getResourceBaseUrl(host.getActivity()
						.getApplication()) + item.getIconUrl();
			} else {
				url = item.getIconUrl();
			}
		}
		// The tag and placeholder are set before the request, so even a bitmap delivered at once
		// from cache passes the callback's tag check, while a recycled row shows the placeholder
		// instead of an old preview.
		holder.photoView.setTag(url);
		holder.photoView.setImageResource(R.drawable.iconpack_defult_preview);
		host.imageLoader.get(url, newPreviewCallback(holder.photoView));
		holder.nameView.setText(((IconPackInfo) this.items.get(position)).getDescription());

		if (((IconPackInfo) this.items.get(position)).isInstalled()) {
			holder.signView.setVisibility(View.VISIBLE);
		} else {
			holder.signView.setVisibility(View.INVISIBLE);
		}

		// The match is exact with no trimming, so share.xml holding "abc" plus a newline does not
		// select a pack named "abc".
		if (((IconPackInfo) this.items.get(position)).getPackageName().equals(selectedPack)) {
			holder.selectedSignView.setVisibility(View.VISIBLE);
		} else {
			holder.selectedSignView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

}
