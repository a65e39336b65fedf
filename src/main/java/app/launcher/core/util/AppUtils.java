/*
 * Provides static helpers over the package manager and start intents: checking whether a package
 * is installed, reading its label, launching it, and opening an app-store page. installLauncher
 * combines getDownloadIntent with the first entry of LAUNCHER_PACKAGES and uses this app's package
 * as the referrer source.
 */
package app.launcher.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppUtils {
    /** In the order of LauncherListFragment.ICON_IDS; Cobo Launcher is always first. */
    public static final String[] LAUNCHER_PACKAGES = { "app.cobo.launcher",
            "com.actionlauncher.playstore", "org.adw.launcher", "com.anddoes.launcher",
            "com.dlto.atom.launcher", "com.tul.aviate", "com.epic.launcher",
            "com.gau.go.launcherex", "com.mobint.hololauncher", "com.mobint.hololauncher.hd",
            "com.bam.android.inspirelauncher", "com.kk.launcher", "com.jiubang.go.mini.launcher",
            "com.gridappsinc.launcher.free", "com.teslacoilsw.launcher", "ginlemon.flowerfree",
            "home.solo.launcher.free" };

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and the catch
            // turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package falls back to its own name as the label.
            return packageName;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package without a launchable activity yields null, and then nothing starts.
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Opens Cobo Launcher's app-store page; the context need not be an activity. */
    public static void installLauncher(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start the
        // store activity.
        context.startActivity(getDownloadIntent(LAUNCHER_PACKAGES[0], context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static Intent getDownloadIntent(String packageName, String source) {
        // Uri.encode turns the '=' of utm_source=<source> into %3D, so the whole pair stays one
        // value of the referrer parameter.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName
                + "&referrer=" + Uri.encode("utm_source=" + source)));
    }

    public static String getResourceBaseUrl(Context context) {
        return ApiUrls.RESOURCE_BASE_URL;
    }
}
