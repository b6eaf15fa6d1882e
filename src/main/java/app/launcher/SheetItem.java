package app.launcher;

/**
 * One entry of a dialog sheet, at its position in the sheet.
 */
public abstract class SheetItem {
    public final int index;

    public SheetItem(int index) {
        this.index = index;
    }
}
