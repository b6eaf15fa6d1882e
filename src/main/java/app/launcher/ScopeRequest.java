package app.launcher;

import android.os.Parcelable;

/** A request made in a scope, sent across processes as a parcel. */
public interface ScopeRequest extends Parcelable {
}
