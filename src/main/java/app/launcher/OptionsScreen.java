package app.launcher;

/** The screen that shows an item's options sheet. */
public interface OptionsScreen {
}
