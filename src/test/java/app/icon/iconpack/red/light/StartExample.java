/*
 * Runs the main screen against a freshly started icon pack server and dismisses the install prompt
 * if one was built. It then visits each page in turn, waiting until rows exist and no preview
 * still shows the placeholder, before printing and drawing that page. The three helpers only read
 * views: showsPlaceholder checks previews, tab brackets the selected tab's label, and text reads a
 * TextView.
 */
package app.icon.iconpack.red.light;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import iconpackserver.IconPackServer;

/**
 * The start, outside the test suite: it does the host's part only. It starts the stub icon pack
 * server, launches the main screen, prints what each page shows and writes a screenshot of each
 * page to target/page-1.png and target/page-2.png. Run: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        IconPackServer server = IconPackServer.start();
        SsElBQNKActivity activity = Robolectric.setupActivity(SsElBQNKActivity.class);
        if (activity.dialog != null) {
            System.out.println("Install prompt: " + text(activity.dialog.findViewById(R.id.message)));
            activity.dialog.dismiss();
        }
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        int[] lists = { R.id.listView, R.id.gridview };
        Drawable placeholder = activity.getResources().getDrawable(R.drawable.iconpack_defult_preview);
        for (int page = 0; page < 2; page++) {
            // The false argument switches without animation, so the new page's views are in place
            // at once.
            pager.setCurrentItem(page, false);
            AdapterView<?> list = (AdapterView<?>) activity.findViewById(lists[page]);
            // The result is not checked: if the wait times out, whatever is shown is printed and
            // drawn anyway.
            TestSupport.waitFor(() -> list.getChildCount() > 0 && !showsPlaceholder(list, placeholder));
            System.out.println("Page " + (page + 1) + ", tabs: " + tab(activity, R.id.tab_apply) + " " + tab(activity, R.id.tab_hot));
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                View sign = item.findViewById(R.id.sign);
                // Launcher rows have no sign view, hence the null check. The selected mark is
                // looked up only on the second page, where every row has one.
                System.out.println("  " + text(item.findViewById(R.id.name))
                        + (sign != null && sign.getVisibility() == View.VISIBLE ? " (installed)" : "")
                        + (page == 1 && item.findViewById(R.id.selected_sign).getVisibility() == View.VISIBLE ? " (selected)" : ""));
            }
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's size, so the screenshot covers the whole window,
            // tabs included.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            // try-with-resources closes the file even when compressing fails.
            try (OutputStream out = new FileOutputStream("target/page-" + (page + 1) + ".png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        server.stop();
    }

    private static boolean showsPlaceholder(AdapterView<?> list, Drawable placeholder) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView photo = (ImageView) list.getChildAt(i).findViewById(R.id.photo);
            // Drawables from the same resource share a constant state, so equal states mean the
            // preview is still the placeholder.
            if (photo != null && photo.getDrawable().getConstantState() == placeholder.getConstantState()) {
                return true;
            }
        }
        return false;
    }

    private static String tab(SsElBQNKActivity activity, int id) {
        View tab = activity.findViewById(id);
        return tab.isSelected() ? "[" + text(tab) + "]" : text(tab);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
