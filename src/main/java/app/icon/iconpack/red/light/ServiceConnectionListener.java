/*
 * Keeps the activity's launcherService field in step with a bound service. On connect it wraps the
 * binder through LauncherServiceStub.asInterface; on disconnect it clears the field, so code using
 * the field must handle null until a connection exists.
 */
package app.icon.iconpack.red.light;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.launcher.remote.LauncherServiceStub;

class ServiceConnectionListener implements ServiceConnection {
    final SsElBQNKActivity activity;

    ServiceConnectionListener(SsElBQNKActivity activity) {
        this.activity = activity;
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        activity.launcherService = LauncherServiceStub.asInterface(binder);
    }

    public void onServiceDisconnected(ComponentName name) {
        activity.launcherService = null;
    }
}
