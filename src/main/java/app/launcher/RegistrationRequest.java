package app.launcher;

import android.os.Parcelable;

/** A registration that is sent to a remote service. */
public interface RegistrationRequest extends Parcelable {
}
