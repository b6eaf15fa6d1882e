package app.launcher;

import android.os.IInterface;

/** Tells the version of a bound service. */
public interface VersionInterface extends IInterface {
}
