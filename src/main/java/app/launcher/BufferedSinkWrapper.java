package app.launcher;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** A buffered writer of journal lines over a sink. */
public final class BufferedSinkWrapper extends BufferedOutputStream {
    public BufferedSinkWrapper(OutputStream sink) {
        super(sink);
    }

    /** Writes text as UTF-8. */
    public final BufferedSinkWrapper writeUtf8(String text) throws IOException {
        write(text.getBytes(StandardCharsets.UTF_8));
        return this;
    }
}
