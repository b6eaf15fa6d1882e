package app.launcher;

/** Exports the launcher's data to a file. */
public class FileExporter {
}
