package app.launcher;

import android.os.IBinder;

public final class ServiceBinderProxy extends AbstractBinderProxy implements RemoteService {
    /**
     * Passes the binder, the string and the int straight to the base class.
     */
    public ServiceBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
