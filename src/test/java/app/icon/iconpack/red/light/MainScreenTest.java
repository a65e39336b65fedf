/*
 * Robolectric tests of the main screen's frame: the two pager pages and their tabs, the install
 * prompt that appears only while the first launcher of LAUNCHER_PACKAGES is missing, and the menu
 * popup that leads to the about screen and back. Each test builds its activity with
 * Robolectric.setupActivity, so onCreate runs again every time.
 */
package app.icon.iconpack.red.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends TestSupport {
    @Test
    public void showsBothPagesAndTheTabsFollowThePage() {
        SsElBQNKActivity activity = Robolectric.setupActivity(SsElBQNKActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        IconPackPagerAdapter adapter = (IconPackPagerAdapter) pager.getAdapter();
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof LauncherListFragment);
        assertTrue(adapter.getItem(1) instanceof HotIconPackFragment);
        View applyTab = activity.findViewById(R.id.tab_apply);
        View hotTab = activity.findViewById(R.id.tab_hot);
        // On creation the first tab is already marked, with no page change having happened.
        assertTrue(applyTab.isSelected());
        assertFalse(hotTab.isSelected());

        // A tab click moves the pager, and the page-change listener then moves the selection to
        // the clicked tab.
        hotTab.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(hotTab.isSelected());
        assertFalse(applyTab.isSelected());

        applyTab.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(applyTab.isSelected());
    }

    @Test
    public void promptsToInstallCoboLauncherOnlyWhenItIsMissing() throws Exception {
        SsElBQNKActivity activity = Robolectric.setupActivity(SsElBQNKActivity.class);
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.left_btn).performClick();
        // The install button opens that launcher's store page and dismisses the prompt.
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("app.cobo.launcher", market.getData().getQueryParameter("id"));
        assertFalse(activity.dialog.isShowing());

        activity = Robolectric.setupActivity(SsElBQNKActivity.class);
        activity.dialog.findViewById(R.id.right_btn).performClick();
        assertFalse(activity.dialog.isShowing());
        // The earlier getNextStartedActivity took the store intent off the queue, so null here
        // shows that cancel started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        TestSupport.install("app.cobo.launcher", "Cobo Launcher", 1);
        // Once the launcher is installed, onCreate builds no dialog and the field stays null.
        assertNull(Robolectric.setupActivity(SsElBQNKActivity.class).dialog);
    }

    @Test
    public void menuOpensTheAboutScreenAndBackClosesIt() {
        SsElBQNKActivity activity = Robolectric.setupActivity(SsElBQNKActivity.class);
        activity.findViewById(R.id.menu).performClick();
        // The popup's content view is the about item, so clicking it starts the about screen.
        shadowOf(app).getLatestPopupWindow().getContentView().performClick();
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(phvoActivity.class.getName(), about.getComponent().getClassName());

        phvoActivity aboutScreen = Robolectric.buildActivity(phvoActivity.class, about).setup().get();
        // The about text is the theme_info string formatted with the app's name.
        assertEquals(app.getString(R.string.theme_info, app.getString(R.string.app_name)),
                ((TextView) aboutScreen.findViewById(R.id.textView)).getText().toString());
        aboutScreen.findViewById(R.id.back).performClick();
        assertTrue(aboutScreen.isFinishing());
    }
}
