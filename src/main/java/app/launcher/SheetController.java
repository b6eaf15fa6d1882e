package app.launcher;

/** Runs an item sheet's work: the licence it checks and the scope its tasks run in. */
public final class SheetController {
    public final LicenseStore licenseStore;
    public final ControllerScope scope;

    public SheetController(LicenseStore licenseStore, ControllerScope scope) {
        this.licenseStore = licenseStore;
        this.scope = scope;
    }
}
