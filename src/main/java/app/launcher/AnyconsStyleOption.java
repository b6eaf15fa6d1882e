package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

/**
 * A style of the app's generated icons with the options chosen for it, as the style pickers and
 * the icon pack settings pass it around.
 */
public abstract class AnyconsStyleOption extends IconConfig {
    public AnyconsStyleOption(AnyconsStyle style, List variants, boolean experimental, boolean tinted, int defaultsMask) {
        super(style, variants, experimental, tinted, defaultsMask);
    }
}
