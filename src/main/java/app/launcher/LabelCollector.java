package app.launcher;

/** The labels an options sheet is handed (OptionsSource.labelCollector). */
public interface LabelCollector {
}
