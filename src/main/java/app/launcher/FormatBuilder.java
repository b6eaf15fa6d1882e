package app.launcher;

/** The fields of a media format as they are set before a MediaFormatHolder is built from them. */
public final class FormatBuilder {
    public String mimeType;
    public int width;
    public int height;
}
