package dralalio.launcher.usage.stats;

/** App usage could not be read for the apps asked about. */
public class UnknownAppUseException extends Exception {
    public UnknownAppUseException(String message, Throwable cause) {
        super(message, cause);
    }
}
