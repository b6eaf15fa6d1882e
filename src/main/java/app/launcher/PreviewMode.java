package app.launcher;

/** How the theme picker shows its previews. */
public interface PreviewMode {
}
