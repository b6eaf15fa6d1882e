package app.launcher;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP/2 connection (see ShowErrorAction kinds 4 to 6): its name (argument), its open streams
 * by id, the settings the peer announced, the writer that frames go out through, the task queue
 * its listener is told on (paletteCache), and the listener.
 */
public final class Connection {
    public final String argument;
    public final Listener listener;
    public final Writer writer;
    public final Object paletteCache;
    public final Map<Integer, Stream> streams = new LinkedHashMap<>();
    public Settings peerSettings = new Settings();
    public boolean failed;

    public Connection(String argument, Listener listener, Writer writer, Object paletteCache) {
        this.argument = argument;
        this.listener = listener;
        this.writer = writer;
        this.paletteCache = paletteCache;
    }

    /** Fails the connection and every open stream (with streamCode); the streams are dropped. */
    public void failConnection(int connectionCode, int streamCode, IOException cause) {
        Stream[] open;
        synchronized (this) {
            if (failed) {
                return;
            }
            failed = true;
            open = streams.values().toArray(new Stream[0]);
            streams.clear();
        }
        for (Stream stream : open) {
            try {
                stream.reportFailure(streamCode, cause);
            } catch (IOException ignored) {
            }
        }
    }

    /** Told of new streams the peer opened and of the peer's settings. */
    public interface Listener {
        void onStream(Stream stream) throws IOException;

        void onSettings(Settings settings);
    }

    /** Writes the connection's frames; applySettings takes the peer's settings and acknowledges them. */
    public interface Writer {
        void applySettings(Settings settings) throws IOException;
    }
}
