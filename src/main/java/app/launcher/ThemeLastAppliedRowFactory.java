package app.launcher;

/**
 * The companion object of ThemeLastAppliedRow; it holds no state.
 */
public final class ThemeLastAppliedRowFactory {
}
