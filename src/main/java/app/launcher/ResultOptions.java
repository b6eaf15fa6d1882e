package app.launcher;

import android.os.Parcelable;

/** Options of a remote result delivery. */
public interface ResultOptions extends Parcelable {
}
