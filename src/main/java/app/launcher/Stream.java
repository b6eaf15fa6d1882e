package app.launcher;

import java.io.IOException;

/** One stream of an HTTP/2 Connection: its flow-control window, and how it failed, if it did. */
public final class Stream {
    public final int id;
    public long windowSize;
    public int errorCode;
    public IOException failure;

    public Stream(int id, long windowSize) {
        this.id = id;
        this.windowSize = windowSize;
    }

    /** Ends the stream with the error code; threads waiting on it are woken. */
    public synchronized void reportFailure(int errorCode, IOException failure) throws IOException {
        if (this.errorCode != 0) {
            return;
        }
        this.errorCode = errorCode;
        this.failure = failure;
        notifyAll();
    }
}
