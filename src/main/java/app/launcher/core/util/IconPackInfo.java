/*
 * A mutable bean with no checks: each field is null until it is set, and installed starts false.
 * The hot pack tests expect installed packs to be listed first and marked. They also change
 * iconUrl on a listed item to change the preview address that the next getView uses.
 */
package app.launcher.core.util;

/** One icon pack of the server's list: "d" description, "n" package name, "cin" preview. */
public class IconPackInfo {
    private String description;
    private String packageName;
    private String iconUrl;
    private boolean installed;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}
