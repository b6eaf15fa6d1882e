package app.launcher;

import java.io.File;

/**
 * An HTTP client's response cache: a directory of at most maxSize bytes.
 */
public final class CacheHolder {
    public final File directory;
    public final long maxSize;

    public CacheHolder(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
