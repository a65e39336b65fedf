/*
 * Receives the icon pack list JSON, either from Volley or from the fragment's cache fallback, and
 * passes any non-empty object on to the fragment's parser; an empty object is dropped.
 */
package app.icon.iconpack.red.light;

import com.android.volley.Response;

import org.json.JSONObject;

class JsonResponseListener implements Response.Listener {
	final HotIconPackFragment fragment;

	JsonResponseListener(HotIconPackFragment fragment) {
		this.fragment = fragment;
	}

	public void onResponse(Object response) {
		// The raw Response.Listener hands over an Object, cast here to the JSONObject that a
		// JsonObjectRequest delivers.
		handleResponse((JSONObject) response);
	}

	public void handleResponse(JSONObject response) {
		if (response.length() > 0) {
			HotIconPackFragment.deliverResponse(this.fragment, response);
			return;
		}
	}
}
