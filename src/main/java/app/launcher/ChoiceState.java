package app.launcher;

/** The picked pair of a colour style sheet: its primary and secondary option. */
public final class ChoiceState {
    public final Object primary;
    public final Object secondary;

    public ChoiceState(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /** A copy with the given values; a set bit of defaults keeps the old one (1: primary, 2: secondary). */
    public static ChoiceState select(ChoiceState state, Object primary, Object secondary, int defaults) {
        return new ChoiceState((defaults & 1) != 0 ? state.primary : primary, (defaults & 2) != 0 ? state.secondary : secondary);
    }
}
