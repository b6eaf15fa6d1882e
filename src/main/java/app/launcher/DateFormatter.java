package app.launcher;

/** The part that formats dates. Nothing in the tree calls a member of it, so it has none. */
public class DateFormatter {
}
