package dralalio.launcher.item_info;

/** A profile's quiet mode could not be turned on or off. */
public final class SetQuietModeException extends Exception {
    public SetQuietModeException(String message, Throwable cause) {
        super(message, cause);
    }
}
