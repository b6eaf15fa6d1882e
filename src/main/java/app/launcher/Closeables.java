package app.launcher;

import java.io.Closeable;

/** Closing a stream at the end of a block that may have failed. */
public final class Closeables {
    private Closeables() {
    }

    /**
     * Closes the stream; when the block failed with cause, a failure to close is attached to cause
     * (which the caller goes on to throw) instead of replacing it.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
