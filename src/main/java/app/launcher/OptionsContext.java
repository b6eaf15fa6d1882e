package app.launcher;

/** Where an item's options sheet is shown. */
public interface OptionsContext {
}
