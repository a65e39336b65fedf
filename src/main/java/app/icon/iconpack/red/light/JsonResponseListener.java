package app.icon.iconpack.red.light;

import a.a.a.v;

import org.json.JSONObject;

class JsonResponseListener implements v {
	final HotIconPackFragment fragment;

	JsonResponseListener(HotIconPackFragment fragment) {
		this.fragment = fragment;
	}

	public void a(Object response) {
		// The response must be a JSONObject, or this cast throws ClassCastException.
		handleResponse((JSONObject) response);
	}

	public void handleResponse(JSONObject response) {
		// An empty object is ignored: nothing is parsed and no message is sent.
		if (response.length() > 0) {
			HotIconPackFragment.deliverResponse(this.fragment, response);
			return;
		}
	}
}
