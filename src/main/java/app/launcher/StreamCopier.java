package app.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream into another; neither stream is closed. */
public final class StreamCopier {
    private StreamCopier() {
    }

    /** Copies everything left in input to output and returns the number of bytes copied. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }
}
