/*
 * Enumerates background work entries, each carrying a fixed identifying string in workName.
 */
package app.launcher;

public enum WorkName {
    ICON_UPLOAD_ONE_TIME("CustomIconUploadWork.OneTime"),
    USAGE_REPORT_UPLOAD_PERIODICALLY("UsageReportUploadWork.Weekly"),
    USAGE_REPORT_UPLOAD_ONE_TIME("UsageReportUploadWork.OneTime"),
    NIAGARALD_USER_DATA_REFRESH("NiagaraldUserDataRefreshWork.Periodically"),
    FIREBASE_TOKEN_REFRESH("FirebaseTokenRefreshWork.OneTime"),
    RETENTION_EVENTS("RetentionEventsWork.OneTime"),
    SNG_FIRST_SESSION_REPORT("SngFirstSessionReportWork.OneTime"),
    SNG_DAILY_SESSION_REPORT("SngSessionReportWork.Daily");

    private WorkName(String workName) {
        this.workName = workName;
    }

    /**
     * Set once per constant from its literal. Some entries share a prefix and differ only by
     * suffix.
     */
    public final String workName;
}
