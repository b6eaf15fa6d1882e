package app.launcher;

import kotlin.jvm.functions.Function3;

/** Handles a selection sheet's button: called with the sheet, the button and the picked entries. */
public interface SelectionFunction extends Function3 {
}
