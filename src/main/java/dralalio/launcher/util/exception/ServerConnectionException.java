package dralalio.launcher.util.exception;

import java.io.IOException;

/**
 * The app's server could not be reached or did not give a usable answer.
 */
public class ServerConnectionException extends IOException {
    public ServerConnectionException() {
    }

    public ServerConnectionException(String message) {
        super(message);
    }
}
