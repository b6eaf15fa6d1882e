package app.launcher;

/**
 * The companion object of DialLayout; it holds no state.
 */
public final class DialLayoutCompanion {
}
