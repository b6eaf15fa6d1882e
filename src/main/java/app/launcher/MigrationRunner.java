package app.launcher;

/**
 * The part that runs the migrations of the launcher's stored data. Nothing in the tree calls a
 * member of it, so it has none.
 */
public class MigrationRunner {
}
