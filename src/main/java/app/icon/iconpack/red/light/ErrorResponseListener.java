/*
 * Fallback for a failed icon pack list request. It looks up the last stored response in Volley's
 * disk cache under the request's cache key and, if one is found, passes it to the fragment as if
 * it had just arrived. The error text is then shown in a toast.
 */
package app.icon.iconpack.red.light;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.DiskBasedCache;

import android.widget.Toast;

import java.io.File;

class ErrorResponseListener implements Response.ErrorListener {
	final HotIconPackFragment fragment;

	ErrorResponseListener(HotIconPackFragment fragment) {
		this.fragment = fragment;
	}

	public void onErrorResponse(VolleyError error) {
		// This is the same directory the application's request queue caches into, so entries that
		// queue wrote can be found here.
		File cacheDir = new File(this.fragment.getActivity().getCacheDir(), "volley");
		DiskBasedCache diskCache = new DiskBasedCache(cacheDir);
		if (diskCache != null) {
			// initialize() loads the cache index from disk; without it get() on this freshly built
			// cache finds nothing.
			diskCache.initialize();
			Cache.Entry entry = diskCache
					.get(this.fragment.request.getCacheKey());
			if (entry != null) {
				HotIconPackFragment.deliverCachedResult(this.fragment,
						new String(entry.data));
			}
		}
		// The toast appears even when cached data was delivered.
		Toast.makeText(this.fragment.getActivity(), error.toString(), Toast.LENGTH_SHORT)
				.show();
	}
}
