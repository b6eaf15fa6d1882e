package app.launcher;

/** What a terms migration does with the stored consent: accept, decline or keep it. */
public enum MigrationDecision {
    ACCEPT,
    DECLINE,
    KEEP
}
