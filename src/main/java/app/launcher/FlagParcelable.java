/*
 * Wraps a single boolean as a safe-parcelable value, comparing and hashing on that boolean alone.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class FlagParcelable extends AbstractSafeParcelable {

    /**
     * Instances are rebuilt from a parcel through this creator.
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
        // Hashes the same single field that equals compares, so equal instances hash alike.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves a header whose length finishObjectHeader fills in once the
        // boolean has been written as field id 1.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, this.value);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
