package app.launcher;

/**
 * The store's running form: the home screen's items (homeState) and the host that settings pages
 * read and write their settings through.
 */
public class PreferenceStoreImpl extends PreferenceStore {
    public final Object host;
    public final Container homeState = new Container();

    public PreferenceStoreImpl(Object host) {
        this.host = host;
    }
}
