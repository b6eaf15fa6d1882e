package app.launcher;

/** A settings sheet that is shown again to show changed values: the page of SettingsPageBuilder with the id. */
public final class SheetPanel {
    public final SettingsCoordinator coordinator;
    public final int pageId;

    public SheetPanel(SettingsCoordinator coordinator, int pageId) {
        this.coordinator = coordinator;
        this.pageId = pageId;
    }

    /** Shows the sheet again, filled anew from the current values. */
    public void reload() {
        ((ReportSink) coordinator.host).post(new SettingsPageBuilder(coordinator, pageId));
    }
}
