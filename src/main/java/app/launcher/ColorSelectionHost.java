package app.launcher;

/** The colour grid's owner, told which swatch the user picked. */
public interface ColorSelectionHost {
}
