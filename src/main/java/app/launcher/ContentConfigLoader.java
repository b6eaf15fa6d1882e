package app.launcher;

import android.content.ContentResolver;
import android.net.Uri;

/** Reads a key/value configuration that a content provider serves at uri. */
public final class ContentConfigLoader {
    /** The two columns each row of the configuration has. */
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver contentResolver;
    public final Uri uri;

    public ContentConfigLoader(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }
}
