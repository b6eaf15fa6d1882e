/*
 * Marker for Binder-backed interfaces that adds nothing to IInterface.
 */
package app.launcher;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
