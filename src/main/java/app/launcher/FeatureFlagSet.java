package app.launcher;

/**
 * A web-search rule (a search engine's name as the user typed it) with the search URL made from it
 * (SwitchAction 24 builds it from a UrlTemplate; 23 compares names ignoring case).
 */
public final class FeatureFlagSet {
    public final String name;
    public final String url;

    public FeatureFlagSet(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String toString() {
        return "FeatureFlagSet(name=" + name + ", url=" + url + ")";
    }
}
