package app.launcher;

/** Where icon lookups of an installed icon pack go: the pack's loader. */
public final class IconSourceHolder {
    public final IconPackLoader loader;

    public IconSourceHolder(IconPackLoader loader) {
        this.loader = loader;
    }
}
