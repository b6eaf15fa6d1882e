package dralalio.launcher.util.exception;

/**
 * A value could not be stored in or read from a database entity.
 */
public class EntityException extends RuntimeException {
    public EntityException(String message, Throwable cause) {
        super(message, cause);
    }
}
