package app.launcher;

/** The navigation an options sheet is handed (OptionsSource.navigationPolicy). */
public interface NavigationPolicy {
}
