package app.launcher;

/**
 * Cleans user-typed text before it goes into a URL: control characters are dropped and the
 * surrounding whitespace is trimmed.
 */
public final class TextSanitizer {
    private TextSanitizer() {
    }

    public static CharSequence sanitize(CharSequence text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isISOControl(c)) {
                out.append(c);
            }
        }
        return out.toString().trim();
    }
}
