package dralalio.launcher.util.exception;

/**
 * The server's answer could not be read.
 */
public class ParseServerResponseException extends ServerConnectionException {
    public ParseServerResponseException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }

    /** With the message left out (bit 1 of defaults): only the cause tells what failed. */
    public ParseServerResponseException(int defaults, Throwable cause) {
        this((String) null, cause);
    }
}
