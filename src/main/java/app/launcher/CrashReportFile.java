package app.launcher;

import java.io.File;

/** A crash report written to disk: its id and its file. */
public final class CrashReportFile {
    public final String reportId;
    public final File file;

    public CrashReportFile(String reportId, File file) {
        this.reportId = reportId;
        this.file = file;
    }
}
