/*
 * Robolectric tests of the launcher list page: which rows appear, and how a click applies this
 * icon pack for each kind of launcher. Packages are installed through TestSupport.install, whose
 * third argument is the version. Each click builds a new main screen, so its list reflects the
 * packages installed at that moment. Started activities and broadcasts are read from the
 * application's shadow, where getNextStartedActivity takes each started intent off a queue in
 * order.
 */
package app.icon.iconpack.red.light;

import static app.icon.iconpack.red.light.TestSupport.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cobolauncher.CoboLauncherService;

@RunWith(RobolectricTestRunner.class)
public class LauncherListTest extends TestSupport {
    private static ListAdapter rows(SsElBQNKActivity activity) {
        return ((ListView) activity.findViewById(R.id.listView)).getAdapter();
    }

    private static List<String> names(SsElBQNKActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(activity).getCount(); i++) {
            // getView with no recycled view inflates a fresh row each time, so every name is read
            // from its own row.
            names.add(((TextView) rows(activity).getView(i, null, null).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /** Clicks the row of the given launcher on a new main screen, which is returned. */
    private static SsElBQNKActivity click(String launcher) {
        SsElBQNKActivity activity = Robolectric.setupActivity(SsElBQNKActivity.class);
        // Lets posted work finish so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter rows = rows(activity);
        for (int i = 0; i < rows.getCount(); i++) {
            if (launcher.equals(((Map) rows.getItem(i)).get("pkgName"))) {
                // Rows are matched by their "pkgName" key rather than by position, because
                // positions shift with what is installed.
                rows.getView(i, null, null).performClick();
            }
        }
        return activity;
    }

    @Test
    public void listsCoboLauncherAndEachInstalledLauncherAfterAResume() throws Exception {
        ActivityController<SsElBQNKActivity> controller = Robolectric.buildActivity(SsElBQNKActivity.class).setup();
        // With nothing installed, only the first entry of LAUNCHER_PACKAGES is listed.
        assertEquals(Arrays.asList("Cobo Launcher"), names(controller.get()));

        install("com.teslacoilsw.launcher", "Nova Launcher", 1);
        install("com.anddoes.launcher", "Apex Launcher", 1);
        // The list is rebuilt on resume in LAUNCHER_PACKAGES order, not install order. The
        // launcher installed first sits at index 14 and the one installed second at index 3, so
        // the second one is listed before the first.
        controller.pause().resume();
        assertEquals(Arrays.asList("Cobo Launcher", "Apex Launcher", "Nova Launcher"), names(controller.get()));
        ImageView icon = (ImageView) rows(controller.get()).getView(2, null, null).findViewById(R.id.icon);
        // The icon comes from the icons list at the same row position, here 2.
        assertEquals(R.drawable.nova_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void appliesThePackAsEachLauncherTakesIt() throws Exception {
        // Cobo Launcher missing: its app-store page, a stats report, and the screen closes.
        SsElBQNKActivity activity = click("app.cobo.launcher");
        assertEquals("app.cobo.launcher", shadowOf(app).getNextStartedActivity().getData().getQueryParameter("id"));
        // The stats report goes out asynchronously, so the test waits until the server has
        // received one.
        assertTrue(TestSupport.waitFor(() -> !server.reports.isEmpty()));
        assertTrue(activity.isFinishing());

        // Cobo Launcher installed: its service applies this pack, then it is launched.
        CoboLauncherService cobo = new CoboLauncherService();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("app.cobo.launcher", "Service"), cobo);
        install("app.cobo.launcher", "Cobo Launcher", 1);
        activity = click("app.cobo.launcher");
        // The service receives this app's package as the pack to apply.
        assertEquals(Arrays.asList(app.getPackageName()), cobo.applied);
        assertEquals("app.cobo.launcher", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(activity.isFinishing());

        // An apply intent.
        install("com.teslacoilsw.launcher", "Nova Launcher", 1);
        activity = click("com.teslacoilsw.launcher");
        Intent apply = shadowOf(app).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
        assertEquals(app.getPackageName(), apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
        assertTrue(activity.isFinishing());

        // A broadcast, then the launcher is launched.
        install("com.gau.go.launcherex", "GO Launcher", 1);
        click("com.gau.go.launcherex");
        // get(0) is the first broadcast of the test, because the earlier launchers sent none.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(app.getPackageName(), broadcast.getStringExtra("pkgname"));
        assertEquals("com.gau.go.launcherex", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // The launcher's settings screen and a toast that says how to choose the pack there.
        install("com.mobint.hololauncher", "Holo Launcher", 1);
        click("com.mobint.hololauncher");
        assertEquals("com.mobint.hololauncher.SettingsActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(app.getString(R.string.app_name)));

        // Nine Launcher takes a broadcast from version 12210 on, and the screen stays open.
        install("com.gridappsinc.launcher.free", "Nine Launcher", 12209);
        click("com.gridappsinc.launcher.free");
        // Still only the earlier broadcast, so version 12209 sent nothing.
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        install("com.gridappsinc.launcher.free", "Nine Launcher", 12210);
        activity = click("com.gridappsinc.launcher.free");
        // This second broadcast carries the pack in an extra named "iconpkg", unlike the "pkgname"
        // extra of the earlier one.
        assertEquals(app.getPackageName(), shadowOf(app).getBroadcastIntents().get(1).getStringExtra("iconpkg"));
        assertFalse(activity.isFinishing());
    }
}
