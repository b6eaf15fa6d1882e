package app.launcher;

import android.widget.TextView;

/** Puts a chosen text style on the views of a holder. */
public final class TextStyleApplier {
    /** Sets the style's typeface; the view keeps its own size. */
    public static void applyTextStyle(TextView view, TextStyle2 style) {
        view.setTypeface(style.typeface);
    }
}
