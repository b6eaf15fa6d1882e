package app.launcher;

/** The theme that icons are drawn in. */
public interface IconTheme {
}
