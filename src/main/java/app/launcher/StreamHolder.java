package app.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A task that talks to a running shell through its three streams. */
public interface StreamHolder {
    void exchangeStreams(OutputStream stdin, InputStream stdout, InputStream stderr) throws IOException;
}
