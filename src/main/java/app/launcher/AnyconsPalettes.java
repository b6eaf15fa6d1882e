package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * The colours of the app's own icons combined with the wallpaper's: the palettes that tiles and
 * theme previews colour themselves from.
 */
public final class AnyconsPalettes implements Parcelable {
    public final int[] colors;

    public AnyconsPalettes(int[] colors) {
        this.colors = colors;
    }

    /** The palettes of a theme palette: its primary, background and accent colours. */
    public static AnyconsPalettes of(dralalio.launcher.theming.ColorPalette palette) {
        return new AnyconsPalettes(new int[]{palette.primaryColor, palette.backgroundColor, palette.getAccent()});
    }

    public static final Creator<AnyconsPalettes> CREATOR = new Creator<AnyconsPalettes>() {
        @Override
        public AnyconsPalettes createFromParcel(Parcel source) {
            return new AnyconsPalettes(source.createIntArray());
        }

        @Override
        public AnyconsPalettes[] newArray(int size) {
            return new AnyconsPalettes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(colors);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnyconsPalettes && Arrays.equals(colors, ((AnyconsPalettes) other).colors);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(colors);
    }

    @Override
    public String toString() {
        return "AnyconsPalettes(colors=" + Arrays.toString(colors) + ")";
    }
}
