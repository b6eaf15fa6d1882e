package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends SegmentInfoBase {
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
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 is a four-byte int, so its header carries the size 4 before the value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.primary, i);
        ParcelWriter.writeParcelable(parcel, 3, this.secondary, i);
        // Closes the block opened by beginHeader, using the position it returned.
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
