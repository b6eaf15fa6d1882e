package dralalio.launcher.play_store;

/**
 * The install referrer could not be read; responseCode is the referrer service's answer.
 */
public class ReferrerException extends Exception {
    public final int responseCode;

    public ReferrerException(int responseCode) {
        super("Install referrer unavailable (response " + responseCode + ")");
        this.responseCode = responseCode;
    }
}
