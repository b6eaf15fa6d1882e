package app.launcher;

/** Renders icons into bitmaps. */
public interface IconRenderer {
}
