package app.launcher;

/** The palette of icon colors. */
public class ColorPalette2 {
}
