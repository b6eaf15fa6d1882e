package app.launcher;

import android.os.Parcelable;

/** The arguments of a remote request. */
public interface RequestData extends Parcelable {
}
