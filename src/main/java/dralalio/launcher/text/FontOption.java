package dralalio.launcher.text;

import dralalio.launcher.R;

import java.util.Arrays;
import java.util.List;

/** A text size the font sheet offers: the scale of the launcher's texts and the name it shows. */
public final class FontOption {
    public static final List<FontOption> ALL = Arrays.asList(
            new FontOption(0.85f, R.string.font_scale_small),
            new FontOption(1f, R.string.option_default),
            new FontOption(1.15f, R.string.font_scale_large),
            new FontOption(1.3f, R.string.font_scale_largest));

    public final float scale;
    public final int labelRes;

    public FontOption(float scale, int labelRes) {
        this.scale = scale;
        this.labelRes = labelRes;
    }
}
