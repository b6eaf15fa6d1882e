package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem extends SegmentInfoBase {
    /**
     * The Parcel creator is shared, selected by its argument 8.
     */
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new ParcelCreator(8);
    public final boolean enabled;
    public final String label;
    public final int start;
    public final int end;

    public ParcelableItem(int start, int end, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        // The stored start and end are one less than the converted index values.
        this.start = CursorUtils.toIndex(start) - 1;
        this.end = IndexUtils.toIndex(end) - 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written as numbered, length-prefixed entries inside a header block. Each int
        // field declares 4 bytes.
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeString(dest, 2, label);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(start);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(end);
        ParcelWriter.endHeader(dest, header);
    }
}
