package app.launcher;

/**
 * A theme of the list that can be applied as it is: the paid version is on, or the theme is free
 * (ThemeListBuilder gives the others DefaultHolder).
 */
public final class ProHolder extends HolderBase {
    public static final ProHolder INSTANCE = new ProHolder();
}
