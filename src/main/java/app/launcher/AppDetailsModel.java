package app.launcher;

/** The model of one app's details (MessagingAppTask 15): the app shown and where its entry is found. */
public final class AppDetailsModel {
    public final AppContext appContext;
    public final AppOptionsSheet selectedApp;

    public AppDetailsModel(AppContext appContext, AppOptionsSheet selectedApp) {
        this.appContext = appContext;
        this.selectedApp = selectedApp;
    }
}
