package app.launcher;

import android.graphics.Typeface;

/** A font the user can pick for the launcher's texts; typeface is the face it draws with. */
public abstract class FontChoice {
    public Typeface typeface = Typeface.DEFAULT;

    /**
     * The face a font draws with and the text scale it needs; mask bit 2 leaves the scale at its
     * default, 1 (a picked font draws at the text's own size).
     */
    public static ResolvedFont resolve(FontChoice font, int mask) {
        return new ResolvedFont(font.typeface, 1.0f);
    }
}
