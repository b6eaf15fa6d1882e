package app.launcher;

import android.os.IInterface;

/** A remote service that the app holds on to until it releases it. */
public interface ControlInterface extends IInterface {
}
