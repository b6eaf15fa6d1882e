package app.launcher;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

/** The crop view's pan offset and zoom, kept across a configuration change. */
public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            Parcelable superState = in.readParcelable(SavedState.class.getClassLoader());
            PointF offset = new PointF(in.readFloat(), in.readFloat());
            return new SavedState(superState, offset, in.readFloat());
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };

    public final Parcelable superState;
    public final PointF offset;
    public final float scale;

    public SavedState(Parcelable superState, PointF offset, float scale) {
        this.superState = superState;
        this.offset = new PointF(offset.x, offset.y);
        this.scale = scale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
        out.writeFloat(offset.x);
        out.writeFloat(offset.y);
        out.writeFloat(scale);
    }
}
