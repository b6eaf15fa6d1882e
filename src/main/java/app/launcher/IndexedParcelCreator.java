package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads safe-parcel values whose fields are numbered entries in one header block; kind picks the
 * class (5: ParcelableSpan, fields 1 id, 2 column, 3 row, each written as an int).
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        if (kind != 5) {
            throw new IllegalStateException("unknown parcelable kind " + kind);
        }
        int id = 0;
        short column = 0;
        short row = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: id = SafeParcelReader.readInt(parcel, header); break;
                case 2: column = (short) SafeParcelReader.readInt(parcel, header); break;
                case 3: row = (short) SafeParcelReader.readInt(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableSpan(id, column, row);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 5 ? new ParcelableSpan[size] : new Object[size];
    }
}
