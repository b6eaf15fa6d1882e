package app.launcher;

/** The sizes the theme module hands out for the home screen's parts. */
public final class SizeHolder {
}
