package app.launcher;

/** The apps an options sheet's app rows resolve against (OptionsSource.itemSource): an AppSource. */
public interface RunnableSource {
}
