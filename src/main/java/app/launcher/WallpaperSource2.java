package app.launcher;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A wallpaper the user picked or shared as an image uri; passed to the theme editor in its arguments. */
public final class WallpaperSource2 implements WallpaperSource, Parcelable {
    public static final Parcelable.Creator<WallpaperSource2> CREATOR = new Parcelable.Creator<WallpaperSource2>() {
        @Override
        public WallpaperSource2 createFromParcel(Parcel parcel) {
            return new WallpaperSource2((Uri) parcel.readParcelable(WallpaperSource2.class.getClassLoader()));
        }

        @Override
        public WallpaperSource2[] newArray(int size) {
            return new WallpaperSource2[size];
        }
    };

    public final Uri uri;

    public WallpaperSource2(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WallpaperSource2 && uri.equals(((WallpaperSource2) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return "UserPicked(uri=" + uri + ")";
    }
}
