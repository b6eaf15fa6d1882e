package app.launcher;

import android.os.IBinder;

/** The calling side of a ControlInterface (see BaseProxy). */
public class ControlProxy extends BaseProxy implements ControlInterface {
    public ControlProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
