package app.launcher;

/**
 * The companion object of ResultHolder3; it holds no state.
 */
public final class ResultCompanion {
}
