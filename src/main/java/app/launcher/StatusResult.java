package app.launcher;

import android.os.Parcelable;

/** The status the remote service reports. */
public interface StatusResult extends Parcelable {
}
