package dralalio.launcher.backup.widgets;

import app.launcher.BackupWidgetEntry;

/** Puts backed-up widgets back; its listener is told which widget entry the user chose. */
public class WidgetBackupController {
    /** Told of the widget entry the user picked (for a widget that failed to restore: remove it). */
    public interface Listener {
        void onWidgetSelected(BackupWidgetEntry entry);
    }

    public final Listener listener;

    public WidgetBackupController(Listener listener) {
        this.listener = listener;
    }
}
