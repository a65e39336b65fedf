package app.icon.iconpack.red.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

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
        assertTrue(applyTab.isSelected());
        assertFalse(hotTab.isSelected());

        hotTab.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(hotTab.isSelected());
        assertFalse(applyTab.isSelected());

        applyTab.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(applyTab.isSelected());
    }
}
