package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable segment description written as numbered fields inside one length-prefixed header.
 */
public final class ParcelableSegmentInfo extends SegmentInfoBase {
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
        // The value returned by beginHeader marks where the header starts, and endHeader needs it
        // to fill in the total length afterward.
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        // Each header pairs a field id with its byte size: 4 for an int and 8 for a long.
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(version);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(sourceId);
        ParcelWriter.writeFieldHeader(dest, 3, 4);
        dest.writeInt(trackIndex);
        ParcelWriter.writeFieldHeader(dest, 4, 8);
        dest.writeLong(startTimeMs);
        ParcelWriter.writeFieldHeader(dest, 5, 8);
        dest.writeLong(endTimeMs);
        // String fields go through writeString, which writes their own header, so no size is given
        // here.
        ParcelWriter.writeString(dest, 6, displayName);
        ParcelWriter.writeString(dest, 7, mimeType);
        ParcelWriter.writeFieldHeader(dest, 8, 4);
        dest.writeInt(bitrate);
        // Field ids 1 to 9 must stay in step with the reader behind CREATOR; renumbering a field
        // breaks reading of parcels already written.
        ParcelWriter.writeFieldHeader(dest, 9, 4);
        dest.writeInt(frameCount);
        ParcelWriter.endHeader(dest, headerStart);
    }
}
