package app.launcher;

/** A shared theme's font: one of the app's own fonts or a font file carried in the theme. */
public interface Font extends SharedThemePart {
}
