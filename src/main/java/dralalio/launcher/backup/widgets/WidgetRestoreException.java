package dralalio.launcher.backup.widgets;

/**
 * A widget of a backup could not be restored. type names the component that failed (shown in the
 * error dialog in monospace), or is null when unknown.
 */
public abstract class WidgetRestoreException extends Exception {
    public final String type;

    protected WidgetRestoreException(String message, String type) {
        super(message);
        this.type = type;
    }

    /** A system component the restore needs (the widget host or its service) is not available. */
    public static final class SystemComponentUnavailable extends WidgetRestoreException {
        public SystemComponentUnavailable(String type) {
            super("System component unavailable: " + type, type);
        }
    }
}
