package app.launcher;

/** The actions an options sheet is handed (OptionsSource.actionProvider). */
public interface ActionProvider {
}
