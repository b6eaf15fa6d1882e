package app.launcher;

/**
 * A button row of a dialog sheet: its label, its position in the sheet, the layout it is drawn
 * with, the result it stands for and the action run when it is pressed.
 */
public final class SheetButton {
    public final CharSequence title;
    public final int index;
    public final int layoutRes;
    public final ThemeResult result;
    /** A plain or suspending function of the sheet's scope (and the button's result). */
    public final Object action;

    public SheetButton(CharSequence title, int index, int layoutRes, ThemeResult result, Object action) {
        this.title = title;
        this.index = index;
        this.layoutRes = layoutRes;
        this.result = result;
        this.action = action;
    }
}
