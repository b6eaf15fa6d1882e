package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlagParcelable extends ParcelableBase {

    /**
     * Creator variant 19 must read back the layout written by writeToParcel.
     */
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelableCreator(19);
    public final boolean value;

    public FlagParcelable(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FlagParcelable)) {
            return false;
        }
        FlagParcelable flagParcelable = (FlagParcelable) other;
        return this.value == flagParcelable.value;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field 1 is written as a 4-byte int, 1 for true and 0 for false, inside a header that is
        // closed after the write.
        int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.value ? 1 : 0);
        ParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
