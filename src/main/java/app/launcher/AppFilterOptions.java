package app.launcher;

/** How an icon pack's app filter is read: the name of its XML file. */
public final class AppFilterOptions {
    public final String xmlName;

    public AppFilterOptions(String xmlName) {
        this.xmlName = xmlName;
    }

    public AppFilterOptions() {
        this("appfilter");
    }
}
