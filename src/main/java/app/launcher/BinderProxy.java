package app.launcher;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The client side of a binder interface: calls start with its interface token. */
public interface BinderProxy {
    IBinder getRemote();

    String getInterfaceDescriptor();

    /** A data parcel that already holds the interface token. */
    default Parcel newTokenParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(getInterfaceDescriptor());
        return parcel;
    }

    /**
     * Sends the call with the code and reads back the remote's exception, if any; both parcels are
     * recycled. A failed binder call is rethrown unchecked.
     */
    default void transactAndCheck(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            getRemote().transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
