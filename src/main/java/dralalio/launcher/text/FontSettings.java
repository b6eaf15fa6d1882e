package dralalio.launcher.text;

import app.launcher.FontChoice;

/** The stored font settings: the text scale and the custom font chosen for non-hybrid text. */
public final class FontSettings {
    private final float textScale;
    public final FontChoice customFont;

    public FontSettings(float textScale, FontChoice customFont) {
        this.textScale = textScale;
        this.customFont = customFont;
    }

    public float getTextScale() {
        return textScale;
    }
}
