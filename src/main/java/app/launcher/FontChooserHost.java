package app.launcher;

/**
 * The owner of the built-in font chooser sheet: the sheet runs it with itself and its result
 * (the picked font entry) when a font is picked.
 */
public interface FontChooserHost extends Callback {
}
