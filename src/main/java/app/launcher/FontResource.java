package app.launcher;

import android.graphics.Typeface;

/** A loaded font: its typeface and the scale that text drawn with it takes. */
public interface FontResource {
    Typeface getTypeface();

    float getScaleX();

    float getScaleY();
}
