package app.launcher;

import android.net.Uri;
import android.provider.MediaStore;

/** The public folder a saved file goes to. */
public enum StorageType {
    PICTURES,
    DOWNLOADS;

    /** The media store collection of the folder (API 29+). */
    public Uri contentUri() {
        return this == PICTURES ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }
}
