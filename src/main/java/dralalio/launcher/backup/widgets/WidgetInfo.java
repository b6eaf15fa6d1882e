package dralalio.launcher.backup.widgets;

/**
 * A backed-up widget being put back: the restore controller for it, whose listener acts on the
 * widget's provider entry (the failed-restore sheet's "remove").
 */
public class WidgetInfo extends WidgetBackupController {
    public WidgetInfo(Listener listener) {
        super(listener);
    }
}
