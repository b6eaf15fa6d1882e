/*
 * Carries a label, an enabled flag and a start/end pair, written as a safe-parcel object whose
 * four fields are tagged with ids 1 to 4.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new ParcelCreator(8);
    public final boolean enabled;
    public final String label;
    public final int start;
    public final int end;

    public ParcelableItem(int start, int end, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        // Each bound is stored as one less than its helper returns, and the two bounds go through
        // different helpers.
        this.start = CursorUtils.toIndex(start) - 1;
        this.end = IndexUtils.toIndex(end) - 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, enabled);
        // With writeNull set to false, a null label writes nothing for field 2 instead of a null
        // marker.
        SafeParcelWriter.writeString(dest, 2, label, false);
        SafeParcelWriter.writeInt(dest, 3, start);
        SafeParcelWriter.writeInt(dest, 4, end);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
