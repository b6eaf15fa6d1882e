package app.launcher;

import android.graphics.Typeface;

/** A font choice resolved to the typeface to draw with and the text scale that goes with it. */
public final class ResolvedFont {
    public final Typeface typeface;
    public final float scale;

    public ResolvedFont(Typeface typeface, float scale) {
        this.typeface = typeface;
        this.scale = scale;
    }
}
