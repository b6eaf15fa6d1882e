package app.launcher;

/**
 * The options list of an app: the app source the chosen app is resolved against, and the node of
 * the chosen option (an OptionNode).
 */
public final class OptionsAdapter {
    public final AppSource appSource;
    public Object node;

    public OptionsAdapter(AppSource appSource, Object node) {
        this.appSource = appSource;
        this.node = node;
    }
}
