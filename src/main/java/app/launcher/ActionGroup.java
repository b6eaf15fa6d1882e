package app.launcher;

/** The picked pair of an icon style sheet with two option rows (primary, secondary). */
public final class ActionGroup {
    public final Object primary;
    public final Object secondary;

    public ActionGroup(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /** A copy with the given values; a set bit of defaults keeps the old one (1: primary, 2: secondary). */
    public static ActionGroup select(ActionGroup state, Object primary, Object secondary, int defaults) {
        return new ActionGroup((defaults & 1) != 0 ? state.primary : primary, (defaults & 2) != 0 ? state.secondary : secondary);
    }
}
