package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Arrays;

/** The Dots style's picked pair as an icon config: its dot shape (primary) and colour palette (secondary). */
public final class ChoiceState extends AnyconsStyleOption {
    public final Object primary;
    public final Object secondary;

    public ChoiceState(Object primary, Object secondary) {
        super(AnyconsStyle.DOTS, Arrays.asList(primary, secondary), false, false, 0);
        this.primary = primary;
        this.secondary = secondary;
    }

    /** A copy with the given values; a set bit of defaults keeps the old one (1: primary, 2: secondary). */
    public static ChoiceState select(ChoiceState state, Object primary, Object secondary, int defaults) {
        return new ChoiceState((defaults & 1) != 0 ? state.primary : primary, (defaults & 2) != 0 ? state.secondary : secondary);
    }
}
