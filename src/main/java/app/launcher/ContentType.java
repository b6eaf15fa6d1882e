package app.launcher;

import java.nio.charset.Charset;

/**
 * A parsed Content-Type value: the whole string as given, its type and subtype, and the charset
 * parameter when it names one.
 */
public final class ContentType {
    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    public ContentType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    // Null when no charset is named or the named one is unknown or malformed.
    public static Charset charsetOf(ContentType contentType) {
        if (contentType.charset == null) {
            return null;
        }
        try {
            return Charset.forName(contentType.charset);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContentType && ((ContentType) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
