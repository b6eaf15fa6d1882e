package common;

/** The consent choice handed to the consent sync worker. */
public final class ConsentPayload {
    public final String analyticsId;
    public final boolean analyticsAllowed;
    public final boolean consentGiven;

    public ConsentPayload(String analyticsId, boolean analyticsAllowed, boolean consentGiven) {
        this.analyticsId = analyticsId;
        this.analyticsAllowed = analyticsAllowed;
        this.consentGiven = consentGiven;
    }
}
