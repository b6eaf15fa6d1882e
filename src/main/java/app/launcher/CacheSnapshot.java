package app.launcher;

import java.io.File;

/** A disk cache entry: the stored body's file and the content type it was served with. */
public final class CacheSnapshot {
    public final File file;
    public final String contentType;

    public CacheSnapshot(File file, String contentType) {
        this.file = file;
        this.contentType = contentType;
    }
}
