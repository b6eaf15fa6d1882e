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
        return text.substring(0, maxLength - 1) + '\u2026';
    }
}
