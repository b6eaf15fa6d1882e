package app.launcher;

import dralalio.launcher.backup.widgets.WidgetBackup;

/** The widget backup provider: it holds the one backup of the home screen's widgets. */
public final class WidgetBackupProviderImpl implements WidgetBackupProvider {
    public final WidgetBackup widgetBackup;

    public WidgetBackupProviderImpl(WidgetBackup widgetBackup) {
        this.widgetBackup = widgetBackup;
    }
}
