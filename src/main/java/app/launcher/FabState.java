package app.launcher;

/**
 * What the home screen's floating buttons show: an icon (null: none), the buttons' content
 * description, and the mode (1: the round button is shown; 2 and 3: the extended button is
 * extended; 0: neither).
 */
public final class FabState {
    public final Integer iconRes;
    public final CharSequence contentDescription;
    public final int mode;

    public FabState(Integer iconRes, CharSequence contentDescription, int mode) {
        this.iconRes = iconRes;
        this.contentDescription = contentDescription;
        this.mode = mode;
    }
}
