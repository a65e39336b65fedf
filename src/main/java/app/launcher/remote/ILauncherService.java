/*
 * Declares a single binder call, which throws RemoteException when the call into the other process
 * fails.
 */
package app.launcher.remote;

import android.os.IInterface;
import android.os.RemoteException;

/** Cobo Launcher's remote service, as bound by the icon pack's main screen. */
public interface ILauncherService extends IInterface {
    void applyIconPack(String packageName) throws RemoteException;
}
