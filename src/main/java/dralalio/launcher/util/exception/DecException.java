package dralalio.launcher.util.exception;

/** Stored data could not be decoded (read back from its encoded form). */
public class DecException extends Exception {
    public DecException(String message, Throwable cause) {
        super(message, cause);
    }
}
