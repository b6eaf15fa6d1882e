package app.launcher;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Appending spans to styled text. */
public final class SpanHelpers {
    /** Appends one placeholder character carrying span, e.g. an icon drawn in its place. */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder sb, Object span) {
        return sb.append(" ", span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
