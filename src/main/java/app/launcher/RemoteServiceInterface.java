package app.launcher;

import android.os.IInterface;
import android.os.RemoteException;

/** The calls of the remote notification service. */
public interface RemoteServiceInterface extends IInterface {
    /** The interface token of the calls: the interface's own name, as AIDL names it (chosen: no other file gives one). */
    String DESCRIPTOR = "app.launcher.RemoteServiceInterface";

    void updateNotifications(int batchSize, String[] packageNames) throws RemoteException;

    int queryState(ServiceCallback callback, String str) throws RemoteException;

    void registerListener(ServiceCallback callback, int code) throws RemoteException;
}
