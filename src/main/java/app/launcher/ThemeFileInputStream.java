package app.launcher;

import dralalio.launcher.util.io.LimitedInputStream;

import java.io.InputStream;

/**
 * A theme file being read: at most MAX_SIZE bytes, more fails with LimitExceededException (the
 * import then reports the file as too large).
 */
public final class ThemeFileInputStream extends LimitedInputStream {
    /** The theme-file cap: 15 MB, the same as the font files' cap. */
    public static final long MAX_SIZE = 15000000L;

    public ThemeFileInputStream(InputStream in) {
        super(in, MAX_SIZE);
    }
}
