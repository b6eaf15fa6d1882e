package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a parcelable argument into a binder request parcel: 0 for null, else 1 followed by its
 * fields.
 */
public class ParcelWriter {

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
