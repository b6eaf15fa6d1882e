/*
 * A Parcelable snapshot of a list layout's state. writeToParcel writes the fields in a fixed
 * order, so any reader must read them back in exactly that order.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListSavedState implements Parcelable {
    public static final Parcelable.Creator<ListSavedState> CREATOR = new ParcelCreator(24);
    public ArrayList items;
    public int[] primaryIndices;
    public int primaryCount;
    public boolean isCollapsed;
    public int secondaryCount;
    public boolean hasChanges;
    public boolean reverseLayout;
    public int[] secondaryIndices;
    public int position;
    public int spanCount;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.spanCount);
        parcel.writeInt(this.position);
        parcel.writeInt(this.primaryCount);
        // The array is written only when its count is positive; with primaryCount 0 only the int 0
        // goes out, so a reader must check the count before reading an array.
        if (this.primaryCount > 0) {
            parcel.writeIntArray(this.primaryIndices);
        }
        parcel.writeInt(this.secondaryCount);
        if (this.secondaryCount > 0) {
            parcel.writeIntArray(this.secondaryIndices);
        }
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(this.reverseLayout ? 1 : 0);
        parcel.writeInt(this.hasChanges ? 1 : 0);
        parcel.writeInt(this.isCollapsed ? 1 : 0);
        parcel.writeList(this.items);
    }
}
