/*
 * Client-side Binder proxy that marshals calls to a remote service. Each method writes the
 * interface token and its arguments into a Parcel and calls transact on the stored IBinder with a
 * transaction code. The remote field must be set before any call. Codes 1 and 2 wait for and read
 * a reply parcel, while code 3 is one-way.
 */
package app.launcher;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteServiceInterface, BinderProxy {

    public IBinder remote;

    @Override
    public final void updateNotifications(int batchSize, String[] packageNames) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeInt(batchSize);
            obtain.writeStringArray(packageNames);
            // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call returns without
            // waiting for the service.
            this.remote.transact(3, obtain, null, 1);
            obtain.recycle();
        } catch (Throwable th) {
            // Recycling on the failure path returns the pooled parcel even when transact throws.
            obtain.recycle();
            throw th;
        }
    }

    @Override
    public final int queryState(ServiceCallback serviceCallback, String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeStrongInterface(serviceCallback);
            obtain.writeString(str);
            this.remote.transact(1, obtain, obtain2, 0);
            // readException rethrows any exception the service wrote into the reply before the
            // result int is read.
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            // Both parcels go back to the pool whether the call returns or throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void registerListener(ServiceCallback serviceCallback, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeStrongInterface(serviceCallback);
            obtain.writeInt(code);
            this.remote.transact(2, obtain, obtain2, 0);
            // Called only to surface a remote exception; the reply carries no value.
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final IBinder getRemote() {
        return this.remote;
    }

    @Override
    public final String getInterfaceDescriptor() {
        return DESCRIPTOR;
    }
}
