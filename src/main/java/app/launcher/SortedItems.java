/*
 * Holds a label and an array of DRM scheme data that the constructors sort, using the class itself
 * as the comparator. It can be written to and read from a Parcel. Equality compares the label and
 * the array element by element, and the hash code is computed once, then cached.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

import androidx.media3.common.DrmInitData.SchemeData;

public final class SortedItems implements Comparator<SchemeData>, Parcelable
{
    public static final Parcelable.Creator<SortedItems> CREATOR = new ParcelCreator(9);
    /**
     * 0 means not yet computed, so a true hash of 0 is recomputed on every call.
     */
    public int hashCache;
    public final String label;
    public final SchemeData[] items;
    public final int itemCount;

    @Override
    public final int compare(SchemeData first, SchemeData second) {
        UUID uuid = androidx.media3.common.C.UUID_NIL;
        if (uuid.equals(first.uuid)) {
            return uuid.equals(second.uuid) ? 0 : 1;
        }
        else {
            return first.uuid.compareTo(second.uuid);
        }
    }

    /**
     * Reads the label and array in the order writeToParcel writes them. No sort runs here, so the
     * order is kept exactly as written.
     */
    public SortedItems(Parcel parcel) {
        this.label = parcel.readString();
        this.items = parcel.createTypedArray(SchemeData.CREATOR);
        this.itemCount = this.items.length;
    }

    public SortedItems(String s, ArrayList<SchemeData> list) {
        this(s, false, list.toArray(new SchemeData[0]));
    }

    /**
     * When copyItems is false, the caller's array itself is sorted in place and kept. The list
     * constructor passes a fresh array from toArray, so skipping the copy is enough there.
     */
    public SortedItems(String label, boolean copyItems, final SchemeData... array) {
        this.label = label;
        this.items = copyItems ? array.clone() : array;
        this.itemCount = this.items.length;
        Arrays.sort(this.items, this);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean b;
        if (this == obj) {
            b = true;
        }
        else {
            b = false;
            if (obj != null) {
                if (SortedItems.class != obj.getClass()) {
                    return false;
                }
                final SortedItems other = (SortedItems)obj;
                if (java.util.Objects.equals(this.label, other.label)) {
                    if (Arrays.equals(this.items, other.items)) {
                        b = true;
                    }
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        int c;
        if ((c = this.hashCache) == 0) {
            final String label = this.label;
            int n;
            if (label == null) {
                n = 0;
            }
            else {
                n = label.hashCode();
            }
            // With a null label this reduces to 0 * 31 plus the array hash.
            c = n * 31 + Arrays.hashCode(this.items);
            this.hashCache = c;
        }
        return c;
    }

    /**
     * Returns this when the labels are equal, with null matching null. Otherwise the new object
     * shares the same, already sorted, items array.
     */
    public final SortedItems withLabel(String s) {
        SortedItems result;
        if (!Objects.equals(this.label, s)) {
            result = new SortedItems(s, false, this.items);
        }
        else {
            result = this;
        }
        return result;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int n) {
        parcel.writeString(this.label);
        n = 0;
        parcel.writeTypedArray(this.items, n);
    }
}
