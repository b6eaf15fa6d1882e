package app.launcher;

/** A licence found through the linked app: the link and the version it names. */
public final class LicenseInfo {
    public final Object link;
    public final String versionName;

    public LicenseInfo(Object link, String versionName) {
        this.link = link;
        this.versionName = versionName;
    }
}
