package app.launcher;

/** A theme's font: one of the predefined fonts (Default, Pro) or a remote font. */
public interface ThemeFontRef {
}
