package app.launcher;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;

/** Appending spans to styled text. */
public final class SpanHelpers {
    /** Appends one placeholder character carrying span, e.g. an icon drawn in its place. */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder sb, Object span) {
        return sb.append(" ", span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Sets every link (clickable span) of the text in bold, over the link's own range. */
    public static void boldifyLinks(SpannableStringBuilder sb) {
        for (ClickableSpan link : sb.getSpans(0, sb.length(), ClickableSpan.class)) {
            sb.setSpan(new StyleSpan(Typeface.BOLD), sb.getSpanStart(link), sb.getSpanEnd(link), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
