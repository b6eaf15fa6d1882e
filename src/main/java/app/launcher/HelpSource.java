package app.launcher;

/** Where the help screen's entries get their help pages and support contacts from. */
public interface HelpSource {
}
