package app.launcher;

import android.os.RemoteException;

/** A bound remote service's interface, as far as the app's connection uses it. */
public interface RemoteService {
    /** Takes back the callback registered under scope; the call crosses processes. */
    void release(RemoteCallback callback, Object scope) throws RemoteException;
}
