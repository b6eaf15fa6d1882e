package dralalio.launcher.util.exception;

/**
 * Refreshing the pro state failed.
 */
public class PrException extends Exception {
    public PrException(String message, Throwable cause) {
        super(message, cause);
    }
}
