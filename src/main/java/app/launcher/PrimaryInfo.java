package app.launcher;

import android.os.Parcelable;

/** One part of a parcelable entry. */
public interface PrimaryInfo extends Parcelable {
}
