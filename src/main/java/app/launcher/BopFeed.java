package app.launcher;

/** The item selection an options sheet is handed (OptionsSource.itemSelector). */
public interface BopFeed {
}
