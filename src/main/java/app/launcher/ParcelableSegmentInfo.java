/*
 * Holds one media segment's fields as immutable values and writes them to a `Parcel` through
 * `SafeParcelWriter`. Each value is tagged with its own field id from 1 to 9 inside a single
 * object header. The header's length is patched in once all fields are written. Instances are
 * rebuilt from a parcel through the static `CREATOR`.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableSegmentInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableSegmentInfo> CREATOR =
            new ParcelableCreator(9);

    public final int version;
    public final int sourceId;
    public final int trackIndex;
    public final long startTimeMs;
    public final long endTimeMs;
    public final String displayName;
    public final String mimeType;
    public final int bitrate;

    public final int frameCount;

    public ParcelableSegmentInfo(int version, int sourceId,
                                  int trackIndex, long startTimeMs,
                                  long endTimeMs, String displayName,
                                  String mimeType, int bitrate,
                                  int frameCount) {
        super();
        this.version = version;
        this.sourceId = sourceId;
        this.trackIndex = trackIndex;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.frameCount = frameCount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned by beginObjectHeader marks where the header starts, and
        // finishObjectHeader needs it to fill in the total length afterward.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        // The ids follow declaration order, from `version` as 1 to `frameCount` as 9; a reader
        // locates each value by its id, so renumbering one changes what that reader receives.
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.writeInt(dest, 2, sourceId);
        SafeParcelWriter.writeInt(dest, 3, trackIndex);
        SafeParcelWriter.writeLong(dest, 4, startTimeMs);
        SafeParcelWriter.writeLong(dest, 5, endTimeMs);
        // Passing false means a null string is left out of the parcel entirely instead of being
        // written as an explicit null entry.
        SafeParcelWriter.writeString(dest, 6, displayName, false);
        SafeParcelWriter.writeString(dest, 7, mimeType, false);
        SafeParcelWriter.writeInt(dest, 8, bitrate);
        SafeParcelWriter.writeInt(dest, 9, frameCount);
        // This must come after the last field so the recorded length covers all nine values.
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
