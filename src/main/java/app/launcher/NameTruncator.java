package app.launcher;

import kotlin.jvm.functions.Function1;

/** Cuts a name to at most maxLength characters, ending a cut one with an ellipsis. */
public final class NameTruncator implements Function1<Object, CharSequence> {
    public final int maxLength;

    public NameTruncator(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence invoke(Object name) {
        String text = String.valueOf(name);
        if (text.length() <= maxLength) return text;
        // not through a character of two chars (an emoji): its first half alone shows as a broken glyph
        return text.substring(0, Character.isHighSurrogate(text.charAt(maxLength - 2)) ? maxLength - 2 : maxLength - 1) + '\u2026';
    }
}
