package app.launcher;

/** The results of the Play Integrity checks. */
public class GoogleIntegrityResults {
}
