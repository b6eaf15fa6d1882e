package app.launcher;

import android.net.Uri;

import java.io.IOException;

/** Parses a media manifest read from the source at uri. */
public interface ManifestParser {
    Object loadMergedResult(Uri uri, ReaderSource source) throws IOException;
}
