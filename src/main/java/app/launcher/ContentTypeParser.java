package app.launcher;

import java.util.Locale;

/**
 * Parses a Content-Type value such as "text/plain; charset=utf-8" into its type, subtype and
 * charset; a value without a type and subtype is refused with IllegalArgumentException.
 */
public final class ContentTypeParser {
    public static ContentType parse(String value) {
        String[] parts = value.split(";");
        String[] media = parts[0].trim().split("/");
        if (media.length != 2 || media[0].isEmpty() || media[1].isEmpty()) {
            throw new IllegalArgumentException("No subtype found for: \"" + value + "\"");
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String[] parameter = parts[i].trim().split("=", 2);
            if (parameter.length == 2 && parameter[0].trim().equalsIgnoreCase("charset")) {
                charset = parameter[1].trim().replace("\"", "");
            }
        }
        return new ContentType(value, media[0].toLowerCase(Locale.US), media[1].toLowerCase(Locale.US), charset);
    }
}
