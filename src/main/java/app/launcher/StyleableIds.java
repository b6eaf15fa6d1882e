/*
 * Fixed arrays of attribute resource ids, shared as public constants.
 */
package app.launcher;

public abstract class StyleableIds {
    public static final int[] ATTRS_PRIMARY = {2130969367, 2130969907};
    public static final int[] ATTRS_SECONDARY = {16842931, 2130969382, 2130969383, 2130969384, 2130969433, 2130969443, 2130969444};
}
