package app.launcher;

import java.io.IOException;
import java.io.InputStream;

/** Opens the image data of a wallpaper to be set. */
public interface WallpaperStreamProvider {
    InputStream openStream() throws IOException;
}
