package app.launcher;

/**
 * The part that sends the app's reports; the container also finds it as the ReportSource that
 * schedules them. Nothing in the tree calls a member of it, so it has none.
 */
public class ReportSender implements ReportSource {
}
