package app.launcher;

/** Hears the widget host: the app whose widget waits to be added, and refreshed widgets. */
public interface HostListener {
    WidgetEntry getPendingApp();

    void setPendingApp(WidgetEntry entry);

    void onWidgetsRefreshed(SettingsChangedEvent event);
}
