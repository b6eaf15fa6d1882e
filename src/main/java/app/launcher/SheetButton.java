package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A button row of a dialog sheet: its label, its position in the sheet, the layout it is drawn
 * with, the result it stands for and the action run when it is pressed.
 */
public final class SheetButton {
    public final CharSequence title;
    public final int index;
    public final int layoutRes;
    public final ThemeResult result;
    public final Function2 action;

    public SheetButton(CharSequence title, int index, int layoutRes, ThemeResult result, Function2 action) {
        this.title = title;
        this.index = index;
        this.layoutRes = layoutRes;
        this.result = result;
        this.action = action;
    }
}
