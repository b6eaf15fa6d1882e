package b;

import java.text.Normalizer;

/**
 * The search's text form: accents dropped and, unless keepCase, lower case; one output char per
 * input char, so word-start indexes of the original text stay valid. A text of spaces only
 * becomes the empty text (an empty query).
 */
public final class DefaultSearchMatcher implements SearchMatcher {
    public static final DefaultSearchMatcher INSTANCE = new DefaultSearchMatcher();

    @Override
    public String normalize(String text, boolean keepCase) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            builder.append(normalizeChar(text.charAt(i), keepCase));
        }
        return builder.toString().trim().isEmpty() ? "" : builder.toString();
    }

    /**
     * The char without its accent (the base char of its compatibility decomposition): a Hangul
     * syllable stands as its first consonant, as does that consonant typed alone (a compatibility jamo).
     * The Turkish dotless ı stands as i, the small letter of I, so a label's I is found as it is typed in Turkish.
     */
    public static char normalizeChar(char c, boolean keepCase) {
        char base = c;
        if (c >= 128) {
            String decomposed = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFKD);
            if (!decomposed.isEmpty() && Character.isLetter(decomposed.charAt(0))) {
                base = decomposed.charAt(0);
            }
        }
        return keepCase ? base : base == '\u0131' ? 'i' : Character.toLowerCase(base);
    }
}
