/*
 * Wraps a non-null list so it can travel through a Parcel in the SafeParcelable format, with field
 * 1 holding the items. Equality and hashing ignore order and repeated elements.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelableList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelCreator(11);
    public final List items;

    public ParcelableList(ArrayList arrayList) {
        Intrinsics.checkNotNull(arrayList);
        this.items = arrayList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableList)) {
            return false;
        }
        List list = ((ParcelableList) obj).items;
        List list2 = this.items;
        // Mutual containment compares the lists as sets, so [a, a, b] equals [b, a] because each
        // contains every element of the other.
        return list2.containsAll(list) && list.containsAll(list2);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashing a HashSet copy keeps hashCode consistent with equals, so [a, a, b] and [b, a]
        // hash alike.
        return Arrays.hashCode(new Object[]{new HashSet(this.items)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header start must be passed to finishObjectHeader, which fills in the
        // object's length.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeList(parcel, 1, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
