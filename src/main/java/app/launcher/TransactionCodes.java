package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/** Codes and parcel helpers of the remote service calls. */
public final class TransactionCodes {
    /** The transaction code of a service request call. */
    public static final int CODE = 1;

    private TransactionCodes() {
    }

    /** Writes a presence flag (1 or 0) and then the parcelable, if there is one (ParcelWriter's form). */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelWriter.writeParcelable(parcel, value);
    }
}
