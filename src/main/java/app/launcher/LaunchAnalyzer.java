package app.launcher;

/** Counts app launches for the categories. */
public class LaunchAnalyzer {
}
