package app.launcher;

/** The labeller of items an options sheet is handed (OptionsSource.itemLabeler). */
public interface ItemLabeler {
}
