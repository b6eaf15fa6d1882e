package dralalio.launcher.weather.location;

/** The device gave no location where one may be missing: the weather waits for a later fix. */
public final class ExpectedNoLocationException extends Exception {
    public final int reason;

    public ExpectedNoLocationException(int reason, Throwable cause) {
        super("no location", cause);
        this.reason = reason;
    }
}
