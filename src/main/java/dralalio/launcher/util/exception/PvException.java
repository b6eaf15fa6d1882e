package dralalio.launcher.util.exception;

/**
 * Loading a preview failed.
 */
public class PvException extends Exception {
    public PvException(String message, Throwable cause) {
        super(message, cause);
    }
}
