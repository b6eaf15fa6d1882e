package dralalio.launcher.util.exception;

/**
 * A failure of the app's own data handling, with a code telling which step failed (5: the
 * stored data file could not be removed).
 */
public class VeException extends Exception {
    public final int code;

    public VeException(int code, Throwable cause) {
        super("Error code " + code, cause);
        this.code = code;
    }
}
