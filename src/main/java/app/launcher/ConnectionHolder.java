package app.launcher;

import android.os.IBinder;

/** A remote service's binder and the connection made through it (null until connected). */
public final class ConnectionHolder {
    public final IBinder binder;
    public ConnectionState connection;

    public ConnectionHolder(IBinder binder) {
        this.binder = binder;
    }

    /** Stops telling listener of the binder's death. */
    public final void unlink(ConnectionListener listener) {
        binder.unlinkToDeath(listener, 0);
    }
}
