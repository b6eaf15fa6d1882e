package app.launcher;

/** Hands out the backup of the home screen's widgets. */
public interface WidgetBackupProvider {
}
