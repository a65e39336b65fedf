/*
 * Both values are URI-encoded; for package a.b on an English device, build returns
 * "?pkg=a.b&lang=en".
 */
package app.launcher.core.util;

import android.content.Context;
import android.net.Uri;

import java.util.Locale;

public class RequestParams {
    /** The query string of a server request: this app's package and language. */
    public static String build(Context context) {
        return "?pkg=" + Uri.encode(context.getPackageName()) + "&lang="
                + Uri.encode(Locale.getDefault().getLanguage());
    }
}
