/*
 * Lists the launchers this icon pack can be applied to. The first package in
 * AppUtils.LAUNCHER_PACKAGES is always listed, and each other package in that array is listed only
 * if installed. Each row is a map with keys LauncherName and pkgName, matched by index with a
 * drawable id from ICON_IDS. The lists are built in onCreate for the adapter and rebuilt on every
 * resume, so launchers installed or removed in the meantime show up.
 */
package app.icon.iconpack.red.light;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.launcher.core.util.AppUtils;

public class LauncherListFragment extends Fragment {
    /**
     * Entry i must be the icon for LAUNCHER_PACKAGES[i], since loadLaunchers uses one index for
     * both; an index past the end of this array throws.
     */
    public static final int[] ICON_IDS = { R.drawable.cobo_icon,
            R.drawable.action_icon, R.drawable.adw_icon, R.drawable.apex_icon,
            R.drawable.atom_icon, R.drawable.aviate_icon, R.drawable.epic_icon,
            R.drawable.go_icon, R.drawable.holo_icon, R.drawable.holo_hd_icon,
            R.drawable.inspire_icon, R.drawable.kk_icon, R.drawable.mini_icon,
            R.drawable.nine_icon, R.drawable.nova_icon, R.drawable.smart_icon,
            R.drawable.solo_icon };
    ListView listView;
    List launcherNames;
    List launcherIcons;
    IconAdapter adapter;
    boolean cobo_installed;
    private final String[] packageNames = AppUtils.LAUNCHER_PACKAGES;

    public LauncherListFragment() {
        this.launcherNames = null;
        this.launcherIcons = null;
        this.adapter = null;
        this.cobo_installed = false;
    }

    /**
     * Index 0 is always added, labelled with the cobo_launcher string; other entries use the
     * installed app's own label. Example: if only index 3 is installed, the lists hold two rows
     * with icons ICON_IDS[0] and ICON_IDS[3].
     */
    private void loadLaunchers() {
        this.launcherNames = new ArrayList();
        this.launcherIcons = new ArrayList();
        for (int i = 0; i < this.packageNames.length; ++i) {
            String packageName = this.packageNames[i];
            if (i == 0) {
                HashMap map = new HashMap();
                map.put("LauncherName", this.getString(R.string.cobo_launcher));
                map.put("pkgName", packageName);
                this.launcherNames.add(map);
                this.launcherIcons.add(ICON_IDS[i]);
            }
            else if (AppUtils.isPackageInstalled(this.getActivity(), packageName)) {
                HashMap map = new HashMap();
                map.put("LauncherName", AppUtils.getAppLabel(this.getActivity(), packageName));
                map.put("pkgName", packageName);
                this.launcherNames.add(map);
                this.launcherIcons.add(ICON_IDS[i]);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_apply, container, false);
        this.listView = ((ListView) view.findViewById(R.id.listView));
        // The adapter is created in onCreate; if this runs first, the list gets a null adapter.
        this.listView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cobo_installed = AppUtils.isPackageInstalled(this.getActivity(), "app.cobo.launcher");
        loadLaunchers();
        // The host activity must be SsElBQNKActivity, or the cast throws ClassCastException.
        this.adapter = new IconAdapter((SsElBQNKActivity) this.getActivity(), this.launcherNames, this.launcherIcons);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reassigns launcherNames and launcherIcons to new lists, hands them to the adapter, then
        // notifies it.
        loadLaunchers();
        // Without these assignments the adapter would keep showing the lists built in onCreate.
        this.adapter.items = this.launcherNames;
        this.adapter.icons = this.launcherIcons;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
