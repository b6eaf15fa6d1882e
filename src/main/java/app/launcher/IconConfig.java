package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Sealed base for the anycons style models. Experimental styles get
 * a notice added to their display name.
 */
public abstract class IconConfig {
    public static final ShapeFactory Companion = new ShapeFactory();
    public final AnyconsStyle style;
    public final List variants;
    public final boolean experimental;
    public final boolean tinted;
    public final boolean hasPreview;
    public final boolean hasShadow;
    /**
     * The drawable that previews this style in an icon shape (FontLoadBlock body 3) and a second
     * drawable layered over it (0 = none). By default the launcher's own icon, as PageSource.buildIcon
     * falls back to, without an overlay.
     */
    public int item = R.drawable.ic_ip_app_dralalio_launcher;
    public int padding;

    // defaultsMask: bits 0x10 and 0x20 mark hasPreview / hasShadow as defaulted
    public IconConfig(AnyconsStyle style, List variants, boolean experimental, boolean tinted, int defaultsMask) {
        // A set bit turns the flag off: mask 0x10 gives hasPreview false, 0x30 turns off both
        // flags.
        boolean hasPreview = (defaultsMask & 0x10) == 0;
        boolean hasShadow = (defaultsMask & 0x20) == 0;
        this.style = style;
        this.variants = variants;
        this.experimental = experimental;
        this.tinted = tinted;
        this.hasPreview = hasPreview;
        this.hasShadow = hasShadow;
    }

    /**
     * Localized style name; experimental styles wrap it in the
     * experimental pack notice.
     */
    public final String getDisplayName(Context context) {
        int resId;
        String result;
        // Each known subclass maps to its own string resource; the order does not matter because
        // the types do not overlap.
        if (this instanceof OutlineStyle) {
            resId = R.string.anycons_style_outline;
        } else if (this instanceof MaterialStyle) {
            resId = R.string.anycons_style_material_you;
        } else if (this instanceof AxolotlOption) {
            resId = R.string.anycons_style_sticker;
        } else if (this instanceof MarbleStyle) {
            resId = R.string.anycons_style_marble;
        } else if (this instanceof WatercolorStyle) {
            resId = R.string.anycons_style_watercolor;
        } else if (this instanceof BrightStyle) {
            resId = R.string.anycons_style_bright;
        } else if (this instanceof HatchingStyle) {
            resId = R.string.anycons_style_hatching;
        } else if (this instanceof GradientStyle) {
            resId = R.string.anycons_style_gradient;
        } else if (this instanceof StellarStyle) {
            resId = R.string.anycons_style_stellar;
        } else if (this instanceof JellyfishIcon) {
            resId = R.string.anycons_style_outline_chroma;
        } else {
            if (!(this instanceof DotsStyle)) {
                // An unlisted subclass throws here, so each new style needs its own branch.
                throw new NoWhenBranchMatchedException();
            }

            resId = R.string.anycons_style_dots;
        }

        String name = context.getString(resId);
        result = name;
        if (this.experimental) {
            // The localized name is passed as the format argument of the notice string.
            result = context.getString(R.string.anycons_experimental_pack_notice, name);
        }

        return result;
    }
}
