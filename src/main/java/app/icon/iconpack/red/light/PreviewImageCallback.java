package app.icon.iconpack.red.light;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import android.widget.ImageView;

class PreviewImageCallback implements ImageLoader.ImageListener {
	final IconPackAdapter adapter;
	final ImageView view;

	PreviewImageCallback(IconPackAdapter adapter, ImageView view) {
		this.adapter = adapter;
		this.view = view;
	}

	/**
	 * Failures are ignored, so the placeholder stays.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {

	}

	@Override
	public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
		// The bitmap is applied only while the view's tag still equals container.getRequestUrl(), so a
		// recycled row never shows another item's image.
		if ((container.getBitmap() != null) && container.getRequestUrl().equals(this.view.getTag()))
			this.view.setImageBitmap(container.getBitmap());
	}

}
