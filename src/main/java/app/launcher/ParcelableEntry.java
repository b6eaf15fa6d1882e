/*
 * Parcelable value that holds a version code and two nested parcelables. writeToParcel emits them
 * as SafeParcel fields 1, 2 and 3 inside one object header, and CREATOR reads such a parcel back
 * into an instance.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelableCreator(8);
    public final int versionCode;
    public final PrimaryInfo primary;
    public final SecondaryInfo secondary;

    public ParcelableEntry(int i, PrimaryInfo primaryInfo, SecondaryInfo secondaryInfo) {
        this.versionCode = i;
        this.primary = primaryInfo;
        this.secondary = secondaryInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // The false argument leaves a null primary or secondary out of the parcel instead of
        // writing a null entry, so a reader must accept that the field may be absent.
        SafeParcelWriter.writeParcelable(parcel, 2, this.primary, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.secondary, i, false);
        // Closes the block opened by beginObjectHeader, using the position it returned.
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
