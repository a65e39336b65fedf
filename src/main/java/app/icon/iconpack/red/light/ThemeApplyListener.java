/*
 * Handles the apply button on a launcher row. The view's tag gives the row position, and that
 * row's pkgName chooses a launcher-specific way to pass this app's package name to the launcher.
 * Most branches start a theme action or component with extras. Some send a broadcast and then open
 * the launcher, and some open the launcher's settings with a toast asking the user to apply the
 * pack by hand. A package that matches no branch does nothing.
 */
package app.icon.iconpack.red.light;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import java.util.Map;

import app.launcher.core.stats.StatsManager;
import app.launcher.core.util.AppUtils;

class ThemeApplyListener implements View.OnClickListener {
    final IconAdapter adapter;

    public ThemeApplyListener(IconAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // The tag must be an Integer row position in adapter.items; any other type throws
        // ClassCastException.
        int position = ((Integer)view.getTag()).intValue();
        String packageName = (String)((Map)this.adapter.items.get(position)).get("pkgName");
        // recordAndFinish runs whichever way this branch goes, and nothing in it is inside a try,
        // so exceptions here are not caught.
        if (packageName.equals("app.cobo.launcher")) {
            if (this.adapter.activity.isLauncherInstalled()) {
                this.adapter.activity.applyIconPack(this.adapter.activity.getPackageName());
                // This reads the same pkgName again, so it opens app.cobo.launcher.
                AppUtils.launchApp(this.adapter.context, (String)((Map)this.adapter.items.get(position)).get("pkgName"));
            } else {
                AppUtils.installLauncher(this.adapter.context);
                StatsManager.getInstance(this.adapter.context.getApplicationContext()).report();
            }
            this.adapter.activity.recordAndFinish(packageName);
        } else if (packageName.equals("com.actionlauncher.playstore")) {
            // getLaunchIntentForPackage returns null when the package has no launch activity.
            // putExtra then throws NullPointerException, which is caught, so the screen stays open
            // without a message.
            Intent intent = this.adapter.context.getPackageManager().getLaunchIntentForPackage(packageName);
            try {
                intent.putExtra("apply_icon_pack", this.adapter.context.getPackageName());
                intent.setFlags(268435456);
                this.adapter.context.startActivity(intent);
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else if (packageName.equals("org.adw.launcher")) {
            // This is an implicit action: if no installed app handles it, startActivity throws
            // ActivityNotFoundException and recordAndFinish is skipped.
            Intent intent = new Intent("org.adw.launcher.SET_THEME");
            try {
                intent.putExtra("org.adw.launcher.theme.NAME", this.adapter.context.getPackageName());
                intent.setFlags(268435456);
                this.adapter.context.startActivity(intent);
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else if (packageName.equals("com.anddoes.launcher")) {
            // The package goes in the THEME_PACKAGE_NAME extra of this launcher's SET_THEME
            // action.
            Intent intent = new Intent("com.anddoes.launcher.SET_THEME");
            try {
                intent.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", this.adapter.context.getPackageName());
                intent.setFlags(268435456);
                this.adapter.context.startActivity(intent);
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else if (packageName.equals("com.dlto.atom.launcher")) {
            // Opens this launcher's theme settings with the package in the packageName extra.
            Intent intent = new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS");
            new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS");
            try {
                intent.setFlags(268435456);
                intent.putExtra("packageName", this.adapter.context.getPackageName());
                this.adapter.context.startActivity(intent);
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else if (packageName.equals("com.tul.aviate")) {
            // The package goes in the THEME_PACKAGE extra.
            Intent intent = new Intent("com.tul.aviate.SET_THEME");
            try {
                intent.putExtra("THEME_PACKAGE", this.adapter.context.getPackageName());
                intent.setFlags(268435456);
                this.adapter.context.startActivity(intent);
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else if (packageName.equals("com.epic.launcher")) {
            // No extra is passed here: an explicit component opens a screen of the launcher, and a
            // toast built from four string resources asks the user to apply the pack by hand. The
            // toast and recordAndFinish run only after startActivity succeeds.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName("com.epic.launcher", "com.epic.launcher.s"));
            try {
                intent.setFlags(268435456);
                this.adapter.context.startActivity(intent);
                Toast.makeText(this.adapter.context, this.adapter.context.getResources().getString(R.string.epiclauncher) + this.adapter.context.getResources().getString(R.string.manualapply) + " " + this.adapter.context.getResources().getString(R.string.app_name) + " " + this.adapter.context.getResources().getString(R.string.manualapply2), 1).show();
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else if (packageName.equals("com.gau.go.launcherex")) {
            // Sends the MyThemes broadcast with type 1 and this package, then opens the launcher.
            // With a null launch intent, setFlags throws before sendBroadcast, so nothing is sent.
            Intent launchIntent = this.adapter.context.getPackageManager().getLaunchIntentForPackage("com.gau.go.launcherex");
            Intent intent = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
            try {
                intent.putExtra("type", 1);
                intent.putExtra("pkgname", this.adapter.context.getPackageName());
                launchIntent.setFlags(268435456);
                this.adapter.context.sendBroadcast(intent);
                this.adapter.context.startActivity(launchIntent);
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else if (packageName.equals("com.mobint.hololauncher")) {
            // Opens the launcher's SettingsActivity and shows the apply-manually toast.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName("com.mobint.hololauncher", "com.mobint.hololauncher.SettingsActivity"));
            try {
                intent.setFlags(268435456);
                this.adapter.context.startActivity(intent);
                Toast.makeText(this.adapter.context, this.adapter.context.getResources().getString(R.string.hololauncher) + " " + this.adapter.context.getResources().getString(R.string.manualapply) + " " + this.adapter.context.getResources().getString(R.string.app_name) + " " + this.adapter.context.getResources().getString(R.string.manualapply2), 1).show();
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else if (packageName.equals("com.mobint.hololauncher.hd")) {
            Intent intent = new Intent("android.intent.action.MAIN");
            // The HD package uses the same SettingsActivity class name inside its own package.
            intent.setComponent(new ComponentName("com.mobint.hololauncher.hd", "com.mobint.hololauncher.SettingsActivity"));
            try {
                intent.setFlags(268435456);
                this.adapter.context.startActivity(intent);
                Toast.makeText(this.adapter.context, this.adapter.context.getResources().getString(R.string.hololauncherhd) + " " + this.adapter.context.getResources().getString(R.string.manualapply) + " " + this.adapter.context.getResources().getString(R.string.app_name) + " " + this.adapter.context.getResources().getString(R.string.manualapply2), 1).show();
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else if (packageName.equals("com.bam.android.inspirelauncher")) {
            // The broadcast carries this package as icon_pack_name and goes out before the launch
            // intent is used.
            Intent launchIntent = this.adapter.context.getPackageManager().getLaunchIntentForPackage("com.bam.android.inspirelauncher");
            Intent intent = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
            try {
                intent.putExtra("icon_pack_name", this.adapter.context.getPackageName());
                intent.setFlags(268435456);
                this.adapter.context.sendBroadcast(intent);
                this.adapter.context.startActivity(launchIntent);
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else if (packageName.equals("com.kk.launcher")) {
            // Sends both the package name and the app_name label as extras.
            Intent intent = new Intent("com.kk.launcher.APPLY_ICON_THEME");
            try {
                intent.putExtra("com.kk.launcher.theme.EXTRA_PKG", this.adapter.context.getPackageName());
                intent.putExtra("com.kk.launcher.theme.EXTRA_NAME", this.adapter.context.getResources().getString(R.string.app_name));
                intent.setFlags(268435456);
                this.adapter.context.startActivity(intent);
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else if (packageName.equals("com.jiubang.go.mini.launcher")) {
            Intent intent = new Intent("com.jiubang.go.mini.launcher.setting.activity");
            // The explicit component decides the target; the action string is carried along with
            // it.
            intent.setComponent(new ComponentName("com.jiubang.go.mini.launcher", "com.jiubang.go.mini.launcher.setting.MiniLauncherSettingActivity"));
            try {
                intent.setFlags(268435456);
                this.adapter.context.startActivity(intent);
                Toast.makeText(this.adapter.context, this.adapter.context.getResources().getString(R.string.minilauncher) + " " + this.adapter.context.getResources().getString(R.string.manualapply) + " " + this.adapter.context.getResources().getString(R.string.app_name) + " " + this.adapter.context.getResources().getString(R.string.manualapply2), 1).show();
                this.adapter.activity.recordAndFinish(packageName);
            } catch (ActivityNotFoundException e) {
            } catch (NullPointerException e) {
            }
        } else {
            // This launcher is reached by broadcast only. Installed versions below 12210 get
            // an update toast. It never calls recordAndFinish, so the screen stays open either
            // way. An uninstalled package throws NameNotFoundException and returns without a
            // message.
            if (packageName.equals("com.gridappsinc.launcher.free")) {
                Intent intent = new Intent("com.gridappsinc.launcher.action.THEME");
                try {
                    PackageInfo packageInfo = this.adapter.context.getPackageManager().getPackageInfo("com.gridappsinc.launcher.free", 0);
                    if (packageInfo.versionCode >= 12210) {
                        // From version 12210 upward, the broadcast names this package in iconpkg
                        // and sets launch to true.
                        intent.putExtra("iconpkg", this.adapter.context.getPackageName());
                        intent.putExtra("launch", true);
                        this.adapter.context.sendBroadcast(intent);
                    } else {
                        Toast.makeText(this.adapter.context, "Please update Nine Launcher to latest version", 0).show();
                        return;
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.adapter.context, "Please update Nine Launcher to latest version", 0).show();
                    return;
                } catch (NullPointerException e) {
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    return;
                }
            } else if (packageName.equals("com.teslacoilsw.launcher")) {
                Intent intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                try {
                    // setPackage limits the action to that one launcher, so other apps that
                    // declare the same action do not receive it.
                    intent.setPackage("com.teslacoilsw.launcher");
                    intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                    intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", this.adapter.context.getPackageName());
                    intent.setFlags(268435456);
                    this.adapter.context.startActivity(intent);
                    this.adapter.activity.recordAndFinish(packageName);
                } catch (ActivityNotFoundException e) {
                } catch (NullPointerException e) {
                }
            } else if (packageName.equals("ginlemon.flowerfree")) {
                // The package goes in the package extra of this launcher's theme action.
                Intent intent = new Intent("ginlemon.smartlauncher.setGSLTHEME");
                try {
                    intent.putExtra("package", this.adapter.context.getPackageName());
                    intent.setFlags(268435456);
                    this.adapter.context.startActivity(intent);
                    this.adapter.activity.recordAndFinish(packageName);
                } catch (ActivityNotFoundException e) {
                } catch (NullPointerException e) {
                }
            } else if (packageName.equals("home.solo.launcher.free")) {
                // As in the GO branch, setFlags on the launch intent comes before sendBroadcast,
                // so a missing launch intent stops the branch before anything is sent.
                Intent launchIntent = this.adapter.context.getPackageManager().getLaunchIntentForPackage("home.solo.launcher.free");
                Intent intent = new Intent("home.solo.launcher.free.APPLY_THEME");
                try {
                    intent.putExtra("EXTRA_THEMENAME", this.adapter.context.getResources().getString(R.string.app_name));
                    intent.putExtra("EXTRA_PACKAGENAME", this.adapter.context.getPackageName());
                    launchIntent.setFlags(268435456);
                    this.adapter.context.sendBroadcast(intent);
                    this.adapter.context.startActivity(launchIntent);
                    this.adapter.activity.recordAndFinish(packageName);
                } catch (ActivityNotFoundException e) {
                } catch (NullPointerException e) {
                }
            }
        }
    }
}
