package app.icon.iconpack.red.light;

import a.a.a.a.t;
import a.a.a.a.u;
import a.a.a.aa;

import android.widget.ImageView;

class PreviewImageCallback implements u {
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
	public void a(aa error) {

	}

	@Override
	public void a(t container, boolean isImmediate) {
		// The bitmap is applied only while the view's tag still equals container.b(), so a
		// recycled row never shows another item's image.
		if ((container.a() != null) && container.b().equals(this.view.getTag()))
			this.view.setImageBitmap(container.a());
	}

}
