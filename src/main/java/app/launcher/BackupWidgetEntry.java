package app.launcher;

/** A widget entry of a home screen backup. */
public interface BackupWidgetEntry {
}
