package app.icon.iconpack.red.light;

import a.a.a.aa;
import a.a.a.c;
import a.a.a.u;
import a.a.a.a.d;

import android.widget.Toast;

import java.io.File;

class ErrorResponseListener implements u {
	final HotIconPackFragment fragment;

	ErrorResponseListener(HotIconPackFragment fragment) {
		this.fragment = fragment;
	}

	public void a(aa error) {
		// Same directory dwILmisApp gives its request queue.
		File cacheDir = new File(this.fragment.b().getCacheDir(), "volley");
		d diskCache = new d(cacheDir);
		if (diskCache != null) {
			diskCache.a();
			c entry = diskCache
					.a(this.fragment.request.e());
			// A cache entry for the failed request, if found, is passed on as text. The toast
			// below is shown either way.
			if (entry != null) {
				HotIconPackFragment.deliverCachedResult(this.fragment,
						new String(entry.a));
			}
		}
		Toast.makeText(this.fragment.b(), error.toString(), 0)
				.show();
	}
}
