package app.launcher;

import android.os.Parcelable;

/** The event that is sent to a remote event service. */
public interface EventPayload extends Parcelable {
}
