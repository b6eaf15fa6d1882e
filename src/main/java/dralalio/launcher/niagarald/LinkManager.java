package dralalio.launcher.niagarald;

/** The link to the companion app, if one was made; its link names the app's latest version. */
public final class LinkManager {
    /** A made link: the latest version name the companion app reported, if any. */
    public static final class Link {
        public final String latestVersionName;

        public Link(String latestVersionName) {
            this.latestVersionName = latestVersionName;
        }
    }

    private volatile Link link;

    public Link currentLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }
}
