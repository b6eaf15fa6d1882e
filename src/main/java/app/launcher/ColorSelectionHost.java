package app.launcher;

/** The colour grid's owner, told which swatch the user picked. */
public interface ColorSelectionHost {
    /** The colour of the swatch that was picked. */
    void onColorSelected(int color);
}
