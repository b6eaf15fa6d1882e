package app.launcher;

/** Tells what kind of text a string is. */
public final class StringClassifier {
    /** The plain way of sorting text. */
    public static final ClassifierMode DEFAULT = new ClassifierMode() {
    };

    private StringClassifier() {
    }

    /** Whether the text is not empty and made only of digits. */
    public static boolean isNumeric(String text) {
        if (text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
