/*
 * Immutable id, column and row triple written to a Parcel in the safe-parcel format, with value
 * equality over all three fields; the reading side is CREATOR, built as IndexedParcelCreator(5).
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class ParcelableSpan extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableSpan> CREATOR = new IndexedParcelCreator(5);
    public final int id;
    public final short column;
    public final short row;

    public ParcelableSpan(int id, short column, short row) {
        this.id = id;
        this.column = column;
        this.row = row;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ParcelableSpan)) {
            return false;
        }

        ParcelableSpan that = (ParcelableSpan) other;
        return this.id == that.id && this.column == that.column && this.row == that.row;
    }

    @Override
    public final int hashCode() {
        // Boxes the same three fields that equals compares, so equal spans always hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(id), Short.valueOf(column), Short.valueOf(row)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = SafeParcelWriter.beginObjectHeader(dest);
        // Field numbers 1 to 3 tag each value in the parcel, and the reader must use the same
        // numbers; column and row are widened from short to int when written.
        SafeParcelWriter.writeInt(dest, 1, id);
        SafeParcelWriter.writeInt(dest, 2, column);
        SafeParcelWriter.writeInt(dest, 3, row);
        // Closes the block opened by beginObjectHeader, so every field must be written between
        // these two calls.
        SafeParcelWriter.finishObjectHeader(dest, pos);
    }
}
