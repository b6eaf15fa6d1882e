package app.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream copying helpers. */
public final class CopyUtils {
    private CopyUtils() {
    }

    /** Copies the rest of the stream to out; the number of bytes copied. */
    public static long copyTo(InputStream in, OutputStream out) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }
}
