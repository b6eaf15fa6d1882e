package app.launcher;

/** Runs the migrations of the launcher's stored data. */
public class MigrationRunner {
}
