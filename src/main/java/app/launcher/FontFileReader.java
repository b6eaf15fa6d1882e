package app.launcher;

/** Reads the font files of themes: finds a font's file and imports the user's own fonts. */
public final class FontFileReader {
    public final FontFileResolver resolver;
    public final FontImporter importer;

    public FontFileReader(FontFileResolver resolver, FontImporter importer) {
        this.resolver = resolver;
        this.importer = importer;
    }
}
