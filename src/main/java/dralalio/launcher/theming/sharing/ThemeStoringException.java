package dralalio.launcher.theming.sharing;

/** Why a shared theme could not be stored. */
public abstract class ThemeStoringException extends Exception {
    public ThemeStoringException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class Error extends ThemeStoringException {
        public Error(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
