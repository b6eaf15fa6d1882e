package app.launcher;

import android.os.IInterface;

/** Receives the data a remote request answers with. */
public interface DataCallback extends IInterface {
}
