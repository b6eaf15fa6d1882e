package app.launcher;

import android.net.Uri;

/** The Gservices settings provider. */
public final class GservicesUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private GservicesUris() {
    }
}
