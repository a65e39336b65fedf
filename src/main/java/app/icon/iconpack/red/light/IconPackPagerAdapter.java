package app.icon.iconpack.red.light;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages map directly to the list: getItem(position) returns that fragment and getCount() gives
 * the list size.
 */
public class IconPackPagerAdapter extends FragmentPagerAdapter {
	List fragments;

	public IconPackPagerAdapter(FragmentManager fm,
			List fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) this.fragments.get(position);
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

}
