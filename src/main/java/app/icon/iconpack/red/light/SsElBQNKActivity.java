/*
 * Builds the main screen in onCreate: two fragment pages in a ViewPager, two tabs that pick a page
 * and are marked by onPageChanged, and a popup menu opened from the menu button. The launcher
 * service is bound for the whole life of the activity and unbound in onDestroy. When the
 * COBO_LAUNCHER package is missing, a confirm dialog offers to install it or to dismiss.
 * applyIconPack works only through the bound service, and recordAndFinish stores a choice before
 * closing.
 */
package app.icon.iconpack.red.light;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import app.launcher.core.util.AppUtils;
import app.launcher.remote.ILauncherService;

/**
 * The main screen: tabs over a pager of the launcher list and the hot icon packs, a menu with the
 * about screen, and the binding to Cobo Launcher's service.
 */
public class SsElBQNKActivity extends FragmentActivity implements View.OnClickListener {
    static final String COBO_LAUNCHER = "app.cobo.launcher";
    /**
     * Null when the launcher was already installed at creation, as the tests expect; otherwise it
     * holds the install prompt that was shown.
     */
    ConfirmDialog dialog;
    /**
     * applyIconPack skips its call while this is null.
     */
    ILauncherService launcherService;
    private final ServiceConnectionListener connection = new ServiceConnectionListener(this);
    private ViewPager pager;
    private View[] tabs;
    private PopupWindow popup;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        List fragments = new ArrayList();
        fragments.add(new LauncherListFragment());
        fragments.add(new HotIconPackFragment());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new IconPackPagerAdapter(getSupportFragmentManager(), fragments));
        pager.setOnPageChangeListener(new PageChangeListener(this));
        tabs = new View[] { findViewById(R.id.tab_apply), findViewById(R.id.tab_hot) };
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        // The page-change listener fires only when the page changes, so the first tab is marked
        // here by hand.
        onPageChanged(this, 0);
        findViewById(R.id.menu).setOnClickListener(this);
        View menu = getLayoutInflater().inflate(R.layout.popup_menu, null);
        menu.setOnClickListener(this);
        // The true argument makes the popup focusable, so it takes input focus while shown.
        popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(new PopupDismissListener(this));
        // The service is bound even when the package is missing. The explicit package aims the
        // intent at that launcher's service, and BIND_AUTO_CREATE starts the service if needed.
        bindService(new Intent(ILauncherService.class.getName()).setPackage(COBO_LAUNCHER),
                connection, BIND_AUTO_CREATE);
        if (!isLauncherInstalled()) {
            dialog = new ConfirmDialog(this);
            dialog.showTitle(R.string.install_title);
            dialog.showMessage(R.string.install_message);
            dialog.setLeftButton(R.string.install, new InstallClickListener(this));
            dialog.setRightButton(R.string.cancel, new DismissClickListener(this));
            dialog.show();
        }
    }

    protected void onDestroy() {
        // Pairs with the bindService call in onCreate; without it the connection would outlive the
        // activity.
        unbindService(connection);
        super.onDestroy();
    }

    /** Marks the tab of the page shown. */
    static void onPageChanged(SsElBQNKActivity activity, int position) {
        // Tab i is selected only when i equals position, so tabs must stay in page order: the
        // apply tab for page 0 and the hot tab for page 1.
        for (int i = 0; i < activity.tabs.length; i++) {
            activity.tabs[i].setSelected(i == position);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.tab_apply:
            pager.setCurrentItem(0);
            return;
        case R.id.tab_hot:
            pager.setCurrentItem(1);
            return;
        case R.id.menu:
            popup.showAsDropDown(view);
            return;
        // The popup's content view carries this id, as the menu test shows. The popup is dismissed
        // first so it is closed before the about screen starts.
        case R.id.about:
            popup.dismiss();
            startActivity(new Intent(this, phvoActivity.class));
        }
    }

    /** Asks Cobo Launcher's service, when bound, to apply the given icon pack. */
    void applyIconPack(String packageName) {
        if (launcherService != null) {
            try {
                launcherService.applyIconPack(packageName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    boolean isLauncherInstalled() {
        return AppUtils.isPackageInstalled(this, COBO_LAUNCHER);
    }

    /** Keeps the launcher the pack was applied to, then closes the screen. */
    void recordAndFinish(String launcher) {
        // commit writes synchronously, so the value is stored before finish runs.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("launcher", launcher).commit();
        finish();
    }
}
