package app.launcher;

/** The apps that the home screen shows (see AppListCompanion). */
public final class AppList {
    public static final AppListCompanion Companion = new AppListCompanion();

    private AppList() {
    }
}
