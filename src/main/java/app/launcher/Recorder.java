package app.launcher;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * One end of an HTTP/2 connection that sends pings (ServiceProvider 21 sends ping (2, 0), not an
 * acknowledgement). OkHttp is not on the class path, so the writer is our own plain one: it writes
 * the ping's two payload values and its acknowledgement flag, in that order, to the connection's
 * stream. A write that fails ends the connection: handleError records the failure and closes it.
 */
public final class Recorder implements Closeable {
    public final Writer writer;
    private volatile IOException failure;
    private volatile int connectionError;
    private volatile int streamError;

    public Recorder(OutputStream out) {
        this.writer = new Writer(out);
    }

    /** The failure that ended the connection, or null while it is open. */
    public IOException getFailure() {
        return this.failure;
    }

    /** The connection and stream error codes it ended with (0 while open). */
    public int getConnectionError() {
        return this.connectionError;
    }

    public int getStreamError() {
        return this.streamError;
    }

    /** Ends the connection after a failed write, keeping the first failure. */
    public void handleError(int connectionCode, int streamCode, IOException e) {
        synchronized (this) {
            if (this.failure != null) {
                return;
            }
            this.failure = e;
            this.connectionError = connectionCode;
            this.streamError = streamCode;
        }
        try {
            close();
        } catch (IOException closeFailure) {
            e.addSuppressed(closeFailure);
        }
    }

    @Override
    public void close() throws IOException {
        this.writer.close();
    }

    /** Writes pings to the connection's stream, one at a time. */
    public static final class Writer implements Closeable {
        private final DataOutputStream out;

        public Writer(OutputStream out) {
            this.out = new DataOutputStream(out);
        }

        public synchronized void write(int payload1, int payload2, boolean ack) throws IOException {
            this.out.writeInt(payload1);
            this.out.writeInt(payload2);
            this.out.writeBoolean(ack);
            this.out.flush();
        }

        @Override
        public synchronized void close() throws IOException {
            this.out.close();
        }
    }
}
