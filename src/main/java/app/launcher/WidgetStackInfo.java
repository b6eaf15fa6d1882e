package app.launcher;

/** What the widget stack sheet shows: its preview video's options and the drawer whose selection it offers. */
public final class WidgetStackInfo {
    public final int videoOptions;
    public final AppDrawer selection;

    public WidgetStackInfo(int videoOptions, AppDrawer selection) {
        this.videoOptions = videoOptions;
        this.selection = selection;
    }
}
