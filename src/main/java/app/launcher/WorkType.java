package app.launcher;

/** A kind of background work that can be queued on demand. */
public enum WorkType {
    USAGE_REPORT_UPLOAD_ONE_TIME
}
