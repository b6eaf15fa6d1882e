package app.launcher;

public class ReportSource {
}
