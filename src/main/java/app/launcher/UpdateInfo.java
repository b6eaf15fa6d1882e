package app.launcher;

/** An update of the app that the update prompt offers: where the store shows it (null: the app's own store page). */
public final class UpdateInfo {
    public final String storeUrl;

    public UpdateInfo(String storeUrl) {
        this.storeUrl = storeUrl;
    }
}
