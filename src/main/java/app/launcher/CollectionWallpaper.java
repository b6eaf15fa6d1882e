package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallpaper of the online collection as the theme editor's source (LauncherAction 22): its id,
 * its kind and the location of its image, which the image loader reads.
 */
public final class CollectionWallpaper implements WallpaperSource, LoadableImage, Parcelable {
    public static final Parcelable.Creator<CollectionWallpaper> CREATOR = new Parcelable.Creator<CollectionWallpaper>() {
        @Override
        public CollectionWallpaper createFromParcel(Parcel in) {
            return new CollectionWallpaper(in.readString(), in.readString(), in.readString());
        }

        @Override
        public CollectionWallpaper[] newArray(int size) {
            return new CollectionWallpaper[size];
        }
    };

    public final String id;
    public final String type;
    public final String location;

    public CollectionWallpaper(String id, String type, String location) {
        this.id = id;
        this.type = type;
        this.location = location;
    }

    @Override
    public Object getData() {
        return this.location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.type);
        out.writeString(this.location);
    }
}
