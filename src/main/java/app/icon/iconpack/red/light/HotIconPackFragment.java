/*
 * Shows a grid of icon packs from a remote list and lets the user apply an installed pack or open
 * its download page. After the activity is created, message 1 on the handler starts a Volley JSON
 * request. A response goes through JsonResponseListener into parseIconPacks, which appends packs
 * to iconPacks and posts message 2; onDataLoaded then hands the list to the adapter. A network
 * error replays the cached response through the same parser. After each load and each resume,
 * installed packs are moved to the front, and grid positions index straight into iconPacks.
 */
package app.icon.iconpack.red.light;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.launcher.core.util.ApiUrls;
import app.launcher.core.util.AppUtils;
import app.launcher.core.util.BitmapCache;
import app.launcher.core.util.IconPackInfo;
import app.launcher.core.util.RequestParams;

public class HotIconPackFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	IconPackAdapter adapter;
	ImageLoader imageLoader;
	JsonObjectRequest request;
	private BitmapCache cache;
	HashMap params = new HashMap();
	/**
	 * Bound to the looper of the thread that constructs the fragment; the parsing code posts
	 * message 2 here rather than updating the adapter itself.
	 */
	Handler handler = new FragmentHandler(this);
	private List iconPacks;
	private GridView gridView;

	// Moves the pack to the given position, shifting the entries in between down by one.
	private void insertAt(List list,
			IconPackInfo pack, int position) {
		// Example: list [A,B,C,D], pack D, position 1. Index 3 takes C and index 2 takes B; then
		// index 1 is at most position, so it takes D, giving [A,D,B,C].
		int index = list.indexOf(pack);
		while (true) {
			if (index <= position) {
				list.set(position, pack);
				return;
			}
			// ArrayList.set is not a structural change, so the iterator open in markInstalledPacks
			// stays valid while entries move.
			list.set(index, list.get(index - 1));
			index--;
		}
	}

	final void fetchIconPacks() {
		String url = ApiUrls.ICON_PACK_LIST_URL + RequestParams.build(this.getActivity());
		// The request is kept in a field because ErrorResponseListener reads its cache key.
		this.request = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new JsonResponseListener(
				this), new ErrorResponseListener(this));
		// Volley's retry policy: 2500 ms first timeout and 2 retries. A multiplier of 1.0 doubles
		// the timeout on each retry, so the attempts get 2500, 5000 and 10000 ms.
		this.request.setRetryPolicy(new DefaultRetryPolicy(2500, 2, 1.0F));
		this.request.setTag("Json");
		((dwILmisApp) this.getActivity().getApplication()).getRequestQueue().add(
				this.request);
	}

	/**
	 * Parses cached text back into JSON and sends it down the same listener path as a live
	 * response; text that is not valid JSON is only logged.
	 */
	private void handleResult(String result) {
		try {
			new JsonResponseListener(this).handleResponse(new JSONObject(result));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Installed packs are moved to the front; the selected pack goes first.
	private void markInstalledPacks() {
		String selected = this.adapter.getSelectedPack();
		// i stays 0 until the selected pack is seen, then becomes 1, so later installed packs land
		// just behind it. Example: [A,B,C] with A and C installed and C selected. A goes to 0,
		// giving [A,B,C]; then C goes to 0, giving [C,A,B].
		int i = 0;
		Iterator iterator = this.iconPacks.iterator();
		while (true) {
			if (!iterator.hasNext()) {
				this.adapter.notifyDataSetChanged();
				return;
			}
			IconPackInfo pack = (IconPackInfo) iterator
					.next();
			if (!AppUtils.isPackageInstalled(dwILmisApp.getInstance(),
					pack.getPackageName()))
				continue;
			if ((TextUtils.isEmpty(selected))
					|| (!pack.getPackageName().equals(selected))) {
				pack.setInstalled(true);
				insertAt(this.iconPacks, pack, i);
				continue;
			}
			insertAt(this.iconPacks, pack, 0);
			i = 1;
		}
	}

	private void parseIconPacks(JSONObject response) {
		try {
			// The keys d, n and cin supply the description, package name and icon URL. A
			// JSONException on any item ends the loop: packs already added stay, and message 2 is
			// not sent.
			JSONArray dataArray = response.getJSONArray("data");
			for (int i = 0; i < dataArray.length(); i++) {
				JSONObject item = dataArray.getJSONObject(i);
				if (item != null) {
					IconPackInfo pack = new IconPackInfo();
					pack.setDescription(item.getString("d"));
					pack.setPackageName(item.getString("n"));
					pack.setIconUrl(item.getString("cin"));
					pack.setInstalled(AppUtils.isPackageInstalled(
							this.getActivity(), pack.getPackageName()));
					this.iconPacks.add(pack);
				}
			}
			Log.i("TAG", "------------" + this.iconPacks.toString());
			// The adapter is updated from onDataLoaded when message 2 is handled, not here.
			this.handler.sendEmptyMessage(2);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.i("TAG", "------------" + e.toString());
		}
	}

	private void scheduleFetch(long delayMillis) {
		this.handler.sendEmptyMessageDelayed(1, delayMillis);
	}

	/**
	 * These static entry points let the package's listener classes reach the private parsing
	 * methods.
	 */
	static void deliverCachedResult(HotIconPackFragment fragment, String result) {
		fragment.handleResult(result);
	}

	static void deliverResponse(HotIconPackFragment fragment, JSONObject response) {
		fragment.parseIconPacks(response);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hot_iconpack,
				container, false);
		this.gridView = ((GridView) view.findViewById(R.id.gridview));
		this.gridView.setOnItemClickListener(this);
		// The adapter exists only from here on; onDataLoaded and markInstalledPacks both depend on
		// it.
		this.adapter = new IconPackAdapter(this, this.getActivity());
		this.gridView.setAdapter(this.adapter);
		return view;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getCache must run first: it fills this.cache, which the ImageLoader below reads straight
		// from the field.
		getCache();
		this.iconPacks = new ArrayList();
		this.imageLoader = new ImageLoader(dwILmisApp.getInstance()
				.getRequestQueue(), this.cache);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A 1 ms delay posts the fetch to the handler's queue instead of starting it inside this
		// callback.
		scheduleFetch(1L);
	}

	public BitmapCache getCache() {
		if (this.cache == null) {
			int size = BitmapCache.getDefaultSize();
			// The cache is sized at twice BitmapCache's default.
			this.cache = new BitmapCache(size * 2);
		}
		return this.cache;
	}

	public void onResume() {
		super.onResume();
		// Re-sorting on resume moves packs installed while the user was away to the front.
		markInstalledPacks();
	}

	final void onDataLoaded() {
		this.adapter.setItems(this.iconPacks);
		this.adapter.notifyDataSetChanged();
		markInstalledPacks();
	}

	public void onItemClick(AdapterView parent,
			View view, int position, long id) {
		// position indexes iconPacks directly, so the adapter must show that same list in the same
		// order.
		IconPackInfo pack = (IconPackInfo) this.iconPacks
				.get(position);
		String packageName = pack.getPackageName();
		// An installed pack is applied through the activity and the launcher is opened; otherwise
		// the download intent for the package is started.
		if (pack.isInstalled()) {
			((SsElBQNKActivity) this.getActivity()).applyIconPack(packageName);
			AppUtils.launchApp(dwILmisApp.getInstance(), "app.cobo.launcher");
		} else {
			Intent intent = AppUtils.getDownloadIntent(packageName, "iconpack");
			try {
				// Any exception from starting the download intent, such as no app store, is shown
				// in a toast.
				this.startActivity(intent);
				return;
			} catch (Exception e) {
				Toast.makeText(this.getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
