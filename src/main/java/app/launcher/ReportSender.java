package app.launcher;

/** Sends the app's reports; the container also finds it as the ReportSource that schedules them. */
public class ReportSender implements ReportSource {
}
