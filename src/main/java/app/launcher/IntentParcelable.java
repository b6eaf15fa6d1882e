package app.launcher;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelable extends SegmentInfoBase {
    /**
     * Reading is done by the shared creator, picked out by the value 25.
     */
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new ParcelableCreator(25);
    public final Intent intent;

    public IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header must be closed with endHeader using the returned offset, or the written
        // length is wrong.
        int beginObjectHeader = ParcelWriter.beginHeader(dest, 20293);
        // The intent is written under field id 1.
        ParcelWriter.writeParcelable(dest, 1, this.intent, flags);
        ParcelWriter.endHeader(dest, beginObjectHeader);
    }
}
