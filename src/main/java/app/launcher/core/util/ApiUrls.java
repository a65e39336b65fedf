/*
 * All four values are built once, when the class loads, so iconpack.server must be set before the
 * first use; later changes to the property are not seen.
 */
package app.launcher.core.util;

/** The icon pack server's addresses; the system property iconpack.server sets the server. */
public class ApiUrls {
    public static final String SERVER = System.getProperty("iconpack.server", "http://localhost:8080");
    public static final String ICON_PACK_LIST_URL = SERVER + "/iconpack/list";
    public static final String RESOURCE_BASE_URL = SERVER + "/res/";
    public static final String STATS_URL = SERVER + "/stats";
}
