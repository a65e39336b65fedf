/*
 * Maps the fragment's message codes on the handler's looper: 1 starts the network fetch, 2 hands
 * the parsed packs to the adapter, 3 only refreshes the adapter, and any other code is ignored.
 */
package app.icon.iconpack.red.light;

import android.os.Handler;
import android.os.Message;

class FragmentHandler extends Handler {
	final HotIconPackFragment fragment;

	FragmentHandler(HotIconPackFragment fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			return;
		case 1:
			this.fragment.fetchIconPacks();
			return;
		case 2:
			this.fragment.onDataLoaded();
			return;
		// Case 3 falls out of the switch to the notify call below.
		case 3:
		}
		this.fragment.adapter.notifyDataSetChanged();
	}
}
