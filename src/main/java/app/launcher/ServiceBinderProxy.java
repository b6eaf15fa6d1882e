package app.launcher;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceBinderProxy extends AbstractBinderProxy implements RemoteService {
    /**
     * Passes the binder, the string and the int straight to the base class.
     */
    public ServiceBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * Sends the release request one-way: the interface token, the callback's binder (null when the
     * callback is no binder interface) and the scope value.
     */
    @Override
    public void release(RemoteCallback callback, Object scope) throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeStrongBinder(callback instanceof IInterface ? ((IInterface) callback).asBinder() : null);
        data.writeValue(scope);
        onewayTransact(data);
    }
}
