package app.launcher;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One name for two things: the parts a date-time format is built from,
 * which add appends to, and the search's normalizer, which turns a text into its characters with
 * case folded and accents removed.
 */
public final class PolymorphicBuilder {
    public final int kind;
    public final ArrayList<Object> items = new ArrayList<>();

    public PolymorphicBuilder(int kind) {
        this.kind = kind;
    }

    public void add(Object part) {
        items.add(part);
    }

    public ArrayList<CharacterInfo> normalize(String text) {
        String folded = Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{Mn}+", "");
        ArrayList<CharacterInfo> characters = new ArrayList<>();
        folded.codePoints().forEach(codePoint -> characters.add(new CharacterInfo(codePoint)));
        return characters;
    }
}
