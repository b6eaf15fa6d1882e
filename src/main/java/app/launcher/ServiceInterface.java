package app.launcher;

import android.os.IInterface;

/** The calls of a bound service, local or remote. */
public interface ServiceInterface extends IInterface {
}
