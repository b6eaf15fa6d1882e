package dralalio.launcher.fcm;

/** The push messaging token could not be fetched. */
public class TokenRefreshException extends Exception {
    public TokenRefreshException(String message, Throwable cause) {
        super(message, cause);
    }
}
