/*
 * Robolectric tests of the hot icon pack page, run against the stub server and the
 * installed-package setup of TestSupport. Each test starts a new main screen and waits until the
 * grid's adapter holds the expected count, because the list arrives asynchronously; the server's
 * list has four packs. The tests cover ordering, the installed and selected marks, preview
 * loading, the click actions, and the cached list and error toast shown when the server is down.
 */
package app.icon.iconpack.red.light;

import static app.icon.iconpack.red.light.TestSupport.install;
import static app.icon.iconpack.red.light.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.launcher.core.util.IconPackInfo;
import cobolauncher.CoboLauncherService;

@RunWith(RobolectricTestRunner.class)
public class HotIconPacksTest extends TestSupport {
    private static GridView grid(SsElBQNKActivity activity) {
        return (GridView) activity.findViewById(R.id.gridview);
    }

    /** A new main screen, once its hot pack grid holds the given number of packs. */
    private static SsElBQNKActivity showGrid(int packs) throws Exception {
        SsElBQNKActivity activity = Robolectric.setupActivity(SsElBQNKActivity.class);
        // The result of waitFor is asserted, so a grid that never reaches the count fails the test
        // instead of going on with stale data.
        assertTrue(waitFor(() -> grid(activity).getAdapter().getCount() == packs));
        return activity;
    }

    @Test
    public void listsThePacksInstalledFirstAndMarksTheSelectedOne() throws Exception {
        File packDir = new File(Environment.getExternalStorageDirectory(), "examplelauncher/IconPack");
        packDir.mkdirs();
        // The test expects the pack whose package this file names to carry the selected mark.
        Files.write(new File(packDir, "share.xml").toPath(), "app.icon.iconpack.green.field".getBytes(StandardCharsets.UTF_8));
        install("app.icon.iconpack.green.field", "Green Field", 1);

        ListAdapter packs = grid(showGrid(4)).getAdapter();
        String[] names = { "Green Field", "Red Light", "Blue Sky", "Gold Rush" };
        // Installed packs come first and show the sign: the installed test pack, then this app's
        // own pack, then the two that are not installed.
        int[] signs = { View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE };
        for (int i = 0; i < 4; i++) {
            View item = packs.getView(i, null, null);
            assertEquals(names[i], ((TextView) item.findViewById(R.id.name)).getText().toString());
            assertEquals(signs[i], item.findViewById(R.id.sign).getVisibility());
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, item.findViewById(R.id.selected_sign).getVisibility());
            ImageView preview = (ImageView) item.findViewById(R.id.photo);
            // A resource id of -1 means the drawable was not made from a resource, so the
            // placeholder has been replaced by a loaded preview.
            assertTrue(names[i], waitFor(() -> shadowOf(preview.getDrawable()).getCreatedFromResId() == -1));
        }
        // A preview address with the secure scheme is taken as it is.
        ((IconPackInfo) packs.getItem(1)).setIconUrl("https://localhost/red.png");
        assertEquals("https://localhost/red.png", packs.getView(1, null, null).findViewById(R.id.photo).getTag());
    }

    @Test
    public void appliesAnInstalledPackAndOpensTheStorePageOfAnother() throws Exception {
        CoboLauncherService cobo = new CoboLauncherService();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("app.cobo.launcher", "Service"), cobo);
        install("app.cobo.launcher", "Cobo Launcher", 1);
        GridView grid = grid(showGrid(4));

        // Only this app's pack is installed here, so it sorts first. Position 0 applies through
        // the bound service and then starts the launcher, while position 1 is a pack that is not
        // installed and opens its store page.
        grid.performItemClick(null, 0, 0);
        assertEquals(app.getPackageName(), cobo.applied.get(0));
        assertEquals("app.cobo.launcher", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        grid.performItemClick(null, 1, 0);
        assertEquals("app.icon.iconpack.blue.sky",
                shadowOf(app).getNextStartedActivity().getData().getQueryParameter("id"));
    }

    @Test
    public void showsTheCachedListAndTheErrorWhenTheServerIsDown() throws Exception {
        showGrid(4);
        // The second screen gets no server reply, yet it still lists four packs left by the first
        // load and shows exactly one error toast.
        server.stop();
        showGrid(4);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void showsOnlyTheErrorWithNoCacheAndIgnoresAnEmptyList() throws Exception {
        server.stop();
        SsElBQNKActivity activity = Robolectric.setupActivity(SsElBQNKActivity.class);
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1));
        HotIconPackFragment fragment = ((IconPackAdapter) grid(activity).getAdapter()).host;
        // An empty JSON reply must not fill the grid. The main looper is idled so that any posted
        // update runs before the count is read.
        new JsonResponseListener(fragment).onResponse(new JSONObject());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid(activity).getAdapter().getCount());
    }
}
