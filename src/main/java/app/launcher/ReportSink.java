package app.launcher;

public class ReportSink {
}
