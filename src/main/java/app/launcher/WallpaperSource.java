package app.launcher;

import dralalio.launcher.themes.ArtistImageResource$Companion;

public interface WallpaperSource
{
    /**
     * Constant that every implementer shares, pointing at the companion singleton.
     */
    public static final ArtistImageResource$Companion companion = ArtistImageResource$Companion.INSTANCE;

    /** Sets this source as the wallpaper; the new wallpaper's id. Only local images can. */
    default Integer setAsWallpaper(android.app.WallpaperManager wallpaperManager, Integer which) throws java.io.IOException {
        throw new UnsupportedOperationException("not a local image");
    }

    /** The colours of this source's image, or null when it has none to read. */
    default dralalio.launcher.theming.WallpaperColorPalette extractPalette(android.content.Context context) {
        return null;
    }

    /** An image that the user picked from the device, by its content uri. */
    final class UserPicked implements WallpaperSource, android.os.Parcelable {
        public static final android.os.Parcelable.Creator<UserPicked> CREATOR = new android.os.Parcelable.Creator<UserPicked>() {
            @Override
            public UserPicked createFromParcel(android.os.Parcel in) {
                return new UserPicked((android.net.Uri) in.readParcelable(UserPicked.class.getClassLoader()));
            }

            @Override
            public UserPicked[] newArray(int size) {
                return new UserPicked[size];
            }
        };

        public final android.net.Uri uri;

        public UserPicked(android.net.Uri uri) {
            this.uri = uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel out, int flags) {
            out.writeParcelable(uri, flags);
        }
    }
}
