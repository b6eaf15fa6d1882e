package app.launcher;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** The EXIF data of an image stream (its orientation among them). */
public final class ImageMetadata extends ExifInterface {
    public ImageMetadata(InputStream input) throws IOException {
        super(input);
    }
}
