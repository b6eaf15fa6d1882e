package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * What a theme preview row's swatch shows: its background and tint (each a function that gives the
 * drawable when the swatch is drawn) and the listener of a tap on it.
 */
public final class ThemeItemSwatch {
    public Function0 background;
    public Function0 tint;
    public ThemeClickListener listener;
}
