/*
 * Gives each Robolectric test a fresh local icon pack server, a way to install fake launchable
 * apps through the shadow PackageManager, and a loop that advances the main looper until
 * asynchronous work has finished. JUnit runs the inherited startServer before and stopServer after
 * every test in a subclass, so server is set only between those two calls.
 */
package app.icon.iconpack.red.light;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import iconpackserver.IconPackServer;

/**
 * What the tests share: the stub icon pack server that the app is pointed at, installing other
 * apps on the device, and waiting for Volley's work.
 */
abstract class TestSupport {
    final Application app = RuntimeEnvironment.getApplication();
    IconPackServer server;

    @Before
    public void startServer() throws Exception {
        // Besides listening, start sets the iconpack.server system property to this server's
        // address.
        server = IconPackServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Installs a launchable app with the given label and version. */
    static void install(String packageName, String label, int versionCode) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        // The activity class name is just packageName plus ".Main", so "com.x" gets the activity
        // "com.x.Main".
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // installPackage alone lists no activity. The activity and its MAIN/LAUNCHER filter let
        // launcher-intent queries find the app.
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    /** Runs the main looper, its clock too, until the condition holds, for ten seconds at most. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms give the ten-second cap. The real sleep lets background threads
        // progress, while idleFor moves the looper clock and runs tasks due in that window.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more after the loop, so false means it still failed after
        // the last round.
        return condition.getAsBoolean();
    }
}
