package app.launcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.coroutines.Continuation;

/** Reads response bodies. */
public final class ResponseBodies {
    private ResponseBodies() {
    }

    /** Reads body to its end and closes it; the caller runs this off the main thread. */
    public static Object readBuffer(InputStream body, Continuation continuation) throws IOException {
        try (InputStream in = body) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            return new ResponseBuffer(out.toByteArray());
        }
    }
}
