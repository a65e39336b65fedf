package app.icon.iconpack.red.light;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.t;

import java.util.List;

/**
 * Pages map directly to the list: a(position) returns that fragment and b() gives the list size.
 */
public class IconPackPagerAdapter extends t {
	List fragments;

	public IconPackPagerAdapter(n fm,
			List fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment a(int position) {
		return (Fragment) this.fragments.get(position);
	}

	@Override
	public int b() {
		return this.fragments.size();
	}

}
