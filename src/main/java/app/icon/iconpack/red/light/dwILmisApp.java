/*
 * Application subclass that keeps a static reference to itself and builds the Volley request queue
 * the fragments get from getRequestQueue. The queue uses a disk cache in the volley folder of the
 * cache directory and one network thread. A static HandlerThread, started when the class loads,
 * backs mainHandler, so work posted there runs on that background thread, not the UI thread.
 */
package app.icon.iconpack.red.light;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;

import app.launcher.core.util.DefaultImageCache;

public class dwILmisApp extends Application {
	public static final Handler mainHandler;
	private static dwILmisApp instance;
	private static final HandlerThread workerThread;
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;

	static {
		workerThread = new HandlerThread("main_working");
		workerThread.start();
		mainHandler = new Handler(workerThread.getLooper());
	}

	/**
	 * This is null until onCreate has run.
	 */
	public static dwILmisApp getInstance() {
		return instance;
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public void onCreate() {
		super.onCreate();
		File cacheDir = new File(getCacheDir(), "volley");
		// A thread pool size of 1 means requests go over the network one at a time.
		requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()), 1);
		instance = this;
		DefaultImageCache imageCache = new DefaultImageCache();
		imageLoader = new ImageLoader(requestQueue, imageCache);
		// start() launches the dispatcher threads; requests added earlier wait in the queue until
		// then.
		requestQueue.start();
	}
}
