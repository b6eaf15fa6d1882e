package app.launcher;

import android.os.IBinder;

/** The calling side of a remote Play services interface (see BaseProxy). */
public class RequestServiceProxy extends BaseProxy {
    public RequestServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
