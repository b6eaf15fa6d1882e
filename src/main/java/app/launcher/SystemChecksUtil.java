package app.launcher;

/** Checks the state of the system the launcher runs on. */
public class SystemChecksUtil {
}
