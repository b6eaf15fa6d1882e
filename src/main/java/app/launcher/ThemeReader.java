package app.launcher;

/** Reads the stored themes for sharing. */
public final class ThemeReader {
}
