package app.launcher;

/** Tells whether the trial is running. */
public class TrialStatusChecker {
}
