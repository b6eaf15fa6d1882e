package app.launcher;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads the safe-parcel classes back from a Parcel; kind picks the class. */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (kind) {
            case 9: {
                int version = 0, sourceId = 0, trackIndex = 0, bitrate = 0, frameCount = 0;
                long startTimeMs = 0, endTimeMs = 0;
                String displayName = null, mimeType = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: version = SafeParcelReader.readInt(parcel, header); break;
                        case 2: sourceId = SafeParcelReader.readInt(parcel, header); break;
                        case 3: trackIndex = SafeParcelReader.readInt(parcel, header); break;
                        case 4: startTimeMs = SafeParcelReader.readLong(parcel, header); break;
                        case 5: endTimeMs = SafeParcelReader.readLong(parcel, header); break;
                        case 6: displayName = SafeParcelReader.createString(parcel, header); break;
                        case 7: mimeType = SafeParcelReader.createString(parcel, header); break;
                        case 8: bitrate = SafeParcelReader.readInt(parcel, header); break;
                        case 9: frameCount = SafeParcelReader.readInt(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableSegmentInfo(version, sourceId, trackIndex, startTimeMs, endTimeMs, displayName, mimeType, bitrate, frameCount);
            }
            case 19: {
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        value = SafeParcelReader.readBoolean(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagParcelable(value);
            }
            case 25: {
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntentParcelable(intent);
            }
            default:
                throw new IllegalStateException("unknown parcelable kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 9: return new ParcelableSegmentInfo[size];
            case 19: return new FlagParcelable[size];
            case 25: return new IntentParcelable[size];
            default: return new Object[size];
        }
    }
}
