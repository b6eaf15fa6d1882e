package app.launcher;

/** The import progress an options sheet is handed (OptionsSource.importProgress). */
public interface ImportProgress {
}
