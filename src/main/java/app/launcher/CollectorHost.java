package app.launcher;

/**
 * The screen's view model as the container hands it out (ReportSink registers under this type too);
 * callers cast it to the part they need: the sheet state of ReportSink, the settings collector,
 * the theme repository.
 */
public interface CollectorHost {
    /** Closes what the host shows over its screen (ReportSink: its pending sheet); a host that shows nothing has nothing to close. */
    default void close() {
    }
}
