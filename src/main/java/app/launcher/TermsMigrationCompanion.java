package app.launcher;

/**
 * The companion object of TermsMigrationManager; it holds no state.
 */
public final class TermsMigrationCompanion {
}
