package app.icon.iconpack.red.light;

import a.a.a.s;
import a.a.a.a.a_2;
import a.a.a.a.d;
import a.a.a.a.l;
import a.a.a.a.n;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;

import app.launcher.core.util.DefaultImageCache;

/**
 * The application object that owns the shared request queue.
 */
public class dwILmisApp extends Application {
	public static final Handler mainHandler;
	private static dwILmisApp instance;
	private static final HandlerThread workerThread;
	private s requestQueue;
	private n imageLoader;

	static {
		// mainHandler runs on this started background thread, not on the UI thread, so posted work
		// must not touch views.
		workerThread = new HandlerThread("main_working");
		workerThread.start();
		mainHandler = new Handler(workerThread.getLooper());
	}

	public static dwILmisApp getInstance() {
		return instance;
	}

	public s getRequestQueue() {
		return requestQueue;
	}

	public void onCreate() {
		super.onCreate();
		// ErrorResponseListener reads this same "volley" directory, so both names must match.
		File cacheDir = new File(getCacheDir(), "volley");
		requestQueue = new s(new d(cacheDir), new a_2(new l()), 1);
		// Assigned only after requestQueue exists, so getInstance().getRequestQueue() is non-null
		// once getInstance is non-null.
		instance = this;
		DefaultImageCache imageCache = new DefaultImageCache();
		imageLoader = new n(requestQueue, imageCache);
		requestQueue.a();
	}
}
