package app.launcher;

/**
 * A divider line between the entries of a dialog sheet.
 */
public final class DividerButton extends SheetItem {
    public DividerButton(int index) {
        super(index);
    }
}
