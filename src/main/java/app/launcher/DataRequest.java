package app.launcher;

import android.os.Parcelable;

/** A request for data from the remote service. */
public interface DataRequest extends Parcelable {
}
