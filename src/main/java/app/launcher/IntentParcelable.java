/*
 * Wraps an Intent so it can travel as a safe-parcelable object. writeToParcel frames the intent as
 * field 1 inside an object header, and CREATOR, a ParcelableCreator built with 25, rebuilds
 * instances.
 */
package app.launcher;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntentParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new ParcelableCreator(25);
    public final Intent intent;

    public IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header must be closed with finishObjectHeader using the returned offset, or the
        // written length is wrong.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        // Passing false means a null intent is left out rather than written as a null marker.
        SafeParcelWriter.writeParcelable(dest, 1, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
