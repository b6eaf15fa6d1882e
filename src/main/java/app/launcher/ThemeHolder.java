package app.launcher;

/** Finds an installed icon pack that a theme names by its package. */
public final class ThemeHolder {
    public final ColorSource source;

    public ThemeHolder(ColorSource source) {
        this.source = source;
    }

    /** The pack's info, or null when no such package is installed. */
    public final IconPackInfo resolve(String packageName) {
        return source.fetch(packageName);
    }
}
