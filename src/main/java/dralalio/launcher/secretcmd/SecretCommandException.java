package dralalio.launcher.secretcmd;

/**
 * A secret command was given wrong parameters or cannot run here; the message is shown to the user.
 */
public class SecretCommandException extends Exception {
    public SecretCommandException(String message) {
        super(message);
    }

    public SecretCommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
