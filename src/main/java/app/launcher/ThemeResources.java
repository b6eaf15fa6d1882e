package app.launcher;

/**
 * What the theme and font pickers share: the picked state, the dispatcher of its changes, the
 * offered options, the title and the dismissed flag.
 */
public final class ThemeResources {
    public final Object state;
    public final Object dispatcher;
    public final Object options;
    public final Object title;
    public final Object dismissed;

    public ThemeResources(Object state, Object dispatcher, Object options, Object title, Object dismissed) {
        this.state = state;
        this.dispatcher = dispatcher;
        this.options = options;
        this.title = title;
        this.dismissed = dismissed;
    }
}
