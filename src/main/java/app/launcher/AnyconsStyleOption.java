package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

/**
 * A style of the app's generated icons with the options chosen for it, as the style pickers and
 * the icon pack settings pass it around.
 */
public abstract class AnyconsStyleOption extends IconConfig {
    /**
     * Whether only a pro licence may give an item an icon of this style. Chosen: every Anycons
     * style counts as pro (the customize sheets, too, end in the pro check); the tree names no
     * free style.
     */
    public final boolean restricted = true;

    public AnyconsStyleOption(AnyconsStyle style, List variants, boolean experimental, boolean tinted, int defaultsMask) {
        super(style, variants, experimental, tinted, defaultsMask);
    }
}
