package app.launcher;

import android.os.IBinder;

/** The calling side of a remote Play services interface (see BaseProxy). */
public class EventServiceProxy extends BaseProxy {
    public EventServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
