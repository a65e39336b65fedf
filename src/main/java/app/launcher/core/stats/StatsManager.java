/*
 * Sends a stats GET request, built from STATS_URL plus the RequestParams query string, onto the
 * application's Volley queue, and ignores the reply body. getInstance keeps one instance per
 * context and replaces it when a different context is passed. report casts that context to
 * dwILmisApp to reach the queue, so the context must be that application.
 */
package app.launcher.core.stats;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.icon.iconpack.red.light.dwILmisApp;
import app.launcher.core.util.ApiUrls;
import app.launcher.core.util.RequestParams;

/** Sends stats reports to the icon pack server through the application's request queue. */
public class StatsManager implements Response.Listener<String> {
    private static StatsManager instance;
    private final Context context;

    private StatsManager(Context context) {
        this.context = context;
    }

    public static synchronized StatsManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new StatsManager(context);
        }
        return instance;
    }

    public void report() {
        ((dwILmisApp) context).getRequestQueue().add(
                new StringRequest(ApiUrls.STATS_URL + RequestParams.build(context), this, null));
    }

    public void onResponse(String response) {
    }
}
