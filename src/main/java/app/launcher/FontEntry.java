package app.launcher;

/**
 * One font of the built-in font catalogue (FontCatalog.fonts): its key (the font's file name),
 * the string resources of its display name and copyright line (none for some fonts) and of the
 * licence it ships under.
 */
public final class FontEntry {
    public final String key;
    public final int nameRes;
    public final Integer copyrightRes;
    public final int licenseRes;

    public FontEntry(String key, int nameRes, Integer copyrightRes, int licenseRes) {
        this.key = key;
        this.nameRes = nameRes;
        this.copyrightRes = copyrightRes;
        this.licenseRes = licenseRes;
    }
}
