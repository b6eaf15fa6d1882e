package dralalio.launcher.util.exception;

/**
 * Refreshing the pro state failed.
 */
public class PrException extends Exception {
    public PrException(String message, Throwable cause) {
        super(message, cause);
    }

    /** A failure numbered by where it happened (1: writing the pro items failed). */
    public PrException(int kind, Throwable cause) {
        this("Pro state failure " + kind, cause);
    }
}
