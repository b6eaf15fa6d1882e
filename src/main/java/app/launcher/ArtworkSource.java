package app.launcher;

import android.net.Uri;

/** Muzei's current artwork, read through its public content provider. */
public final class ArtworkSource {
    public static final Uri contentUri = Uri.parse("content://com.google.android.apps.muzei/artwork");

    private ArtworkSource() {
    }
}
