package app.launcher;

import android.os.IInterface;

/** The caller's binder callback that a remote call answers through. */
public interface ServiceCallback extends IInterface {
}
