package app.launcher;

import java.text.Normalizer;
import java.util.Locale;

/** Derives an app label's search form and its fast-scroll section. */
public class DefaultStyleProvider {

    /** The label folded for matching: lower case, accents dropped. */
    public String resolve(String label) {
        return Normalizer.normalize(label.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{Mn}+", "");
    }

    /** The label's first letter in upper case; "#" when it starts with no letter. */
    public String resolveSection(String label) {
        String folded = resolve(label.trim());
        if (folded.isEmpty() || !Character.isLetter(folded.codePointAt(0))) {
            return "#";
        }
        return new String(Character.toChars(folded.codePointAt(0))).toUpperCase(Locale.ROOT);
    }
}
