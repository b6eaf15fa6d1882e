package app.launcher;

/**
 * The part that exports the launcher's data to a file. Nothing in the tree calls a member of it,
 * so it has none.
 */
public class FileExporter {
}
