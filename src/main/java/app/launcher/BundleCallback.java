package app.launcher;

import android.os.IInterface;

/** Receives the bundle a remote call answers with. */
public interface BundleCallback extends IInterface {
}
