package app.launcher;

/** The versions and addresses of the privacy policy and terms of service, and the user's language and country. */
public final class LegalInfo {
    public final int privacyPolicyVersion;
    public final int termsOfServiceVersion;
    public final String privacyPolicyUrl;
    public final String termsOfServiceUrl;
    public final String language;
    public final String country;

    public LegalInfo(int privacyPolicyVersion, int termsOfServiceVersion, String privacyPolicyUrl, String termsOfServiceUrl, String language, String country) {
        this.privacyPolicyVersion = privacyPolicyVersion;
        this.termsOfServiceVersion = termsOfServiceVersion;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.language = language;
        this.country = country;
    }
}
