package app.launcher;

import android.content.SharedPreferences;

/**
 * What a font's row in the font chooser shows in that font: a sample text (null: the font's own
 * label) and flags (1: the font in use now).
 */
public final class FontSample {
    /** The key of the sample text the user last typed in the chooser. */
    public static final String KEY_SAMPLE_TEXT = "dralalio.launcher.key.FONT_SAMPLE_TEXT";
    public static final FontSample DEFAULT = new FontSample(null, 0);

    public final CharSequence text;
    public final int flags;

    public FontSample(CharSequence text, int flags) {
        this.text = text;
        this.flags = flags;
    }

    /** The same sample text (none when sample is null) with the given flags. */
    public static FontSample of(FontSample sample, int flags) {
        return new FontSample(sample != null ? sample.text : null, flags);
    }

    /** The sample the font preferences keep (the default when none is kept). */
    public static FontSample fromPreferences(SharedPreferences preferences) {
        String text = preferences.getString(KEY_SAMPLE_TEXT, null);
        return text != null ? new FontSample(text, 0) : DEFAULT;
    }

    public final boolean isCurrent() {
        return (flags & 1) != 0;
    }
}
