package app.launcher;

/** Makes letter icons (LetterIconDrawable.Companion). */
public final class LetterIconFactory {
    /**
     * The initials of a name: the first letter of its first word and of its last word (one letter
     * for one word), upper-cased; null when the name has no letter or digit to show.
     */
    public static String initialsOf(String name) {
        if (name == null) {
            return null;
        }
        String[] words = name.trim().split("\\s+");
        StringBuilder initials = new StringBuilder();
        String first = firstLetter(words[0]);
        if (first != null) {
            initials.append(first);
        }
        if (words.length > 1) {
            String last = firstLetter(words[words.length - 1]);
            if (last != null) {
                initials.append(last);
            }
        }
        return initials.length() == 0 ? null : initials.toString().toUpperCase();
    }

    private static String firstLetter(String word) {
        for (int i = 0; i < word.length(); ) {
            int codePoint = word.codePointAt(i);
            if (Character.isLetterOrDigit(codePoint)) {
                return new String(Character.toChars(codePoint));
            }
            i += Character.charCount(codePoint);
        }
        return null;
    }

    /** A letter icon of the text in the colour; options as LetterIconDrawable takes them. */
    public static LetterIconDrawable create(LetterIconFactory factory, String text, ColorSpec color, Object options, int defaults) {
        return new LetterIconDrawable(text, color, options, defaults);
    }
}
