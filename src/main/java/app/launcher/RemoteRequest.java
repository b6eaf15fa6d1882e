package app.launcher;

import android.os.Parcelable;

/** A request to a remote service, sent as a parcel. */
public interface RemoteRequest extends Parcelable {
}
