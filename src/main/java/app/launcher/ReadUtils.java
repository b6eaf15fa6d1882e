package app.launcher;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Stream reading helpers. */
public final class ReadUtils {
    private ReadUtils() {
    }

    /** Fills the whole buffer from the stream; EOFException when the stream ends first. */
    public static void readFully(InputStream in, byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            int n = in.read(buffer, offset, buffer.length - offset);
            if (n < 0) {
                throw new EOFException();
            }
            offset += n;
        }
    }
}
