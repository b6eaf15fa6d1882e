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
    /** What the font chooser shows in this font: its own label (no sample text). */
    public final FontSample sample = FontSample.DEFAULT;

    public FontEntry(String key, int nameRes, Integer copyrightRes, int licenseRes) {
        this.key = key;
        this.nameRes = nameRes;
        this.copyrightRes = copyrightRes;
        this.licenseRes = licenseRes;
    }
}
