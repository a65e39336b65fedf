/*
 * A hand-written binder pair for ILauncherService. A service subclasses the stub and implements
 * applyIconPack, while a client passes the IBinder it received to asInterface. A Proxy call writes
 * the token and the package name into a Parcel and sends it with transact. onTransact reads them
 * back in the same order, so both sides must agree on DESCRIPTOR, the transaction code and the
 * order of the fields.
 */
package app.launcher.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The binder side of ILauncherService, and the proxy that calls a remote one. */
public abstract class LauncherServiceStub extends Binder implements ILauncherService {
    static final String DESCRIPTOR = "app.launcher.remote.ILauncherService";
    static final int TRANSACTION_applyIconPack = IBinder.FIRST_CALL_TRANSACTION;

    public LauncherServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static ILauncherService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // In the same process the stub itself is returned and called directly; otherwise calls go
        // through a Proxy.
        return local instanceof ILauncherService ? (ILauncherService) local : new Proxy(binder);
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_applyIconPack) {
            return super.onTransact(code, data, reply, flags);
        }
        // A parcel whose interface token is not DESCRIPTOR is rejected with a SecurityException.
        data.enforceInterface(DESCRIPTOR);
        applyIconPack(data.readString());
        reply.writeNoException();
        return true;
    }

    private static class Proxy implements ILauncherService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        public IBinder asBinder() {
            return remote;
        }

        public void applyIconPack(String packageName) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                remote.transact(TRANSACTION_applyIconPack, data, reply, 0);
                // Flags 0 makes transact wait for the reply, and readException rethrows an
                // exception that the other side wrote into it.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
