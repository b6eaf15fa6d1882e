package app.launcher;

import kotlin.jvm.functions.Function4;

/**
 * The color hex field's input filter, called as (source, start, end, dest) like an InputFilter:
 * keeps only hex digits and '#' of the typed text. Kind 1 is the only kind in the tree.
 */
public final class HexInputFilter implements Function4 {
    public final int kind;

    public HexInputFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object source, Object start, Object end, Object dest) {
        CharSequence text = (CharSequence) source;
        int from = ((Number) start).intValue();
        int to = ((Number) end).intValue();
        StringBuilder kept = new StringBuilder();
        for (int i = from; i < to; i++) {
            char c = text.charAt(i);
            if (c == '#' || Character.digit(c, 16) >= 0) {
                kept.append(c);
            }
        }
        // null keeps the typed text unchanged, as InputFilter.filter does.
        return kept.length() == to - from ? null : kept;
    }
}
