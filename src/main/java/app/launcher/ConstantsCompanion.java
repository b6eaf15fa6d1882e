package app.launcher;

/**
 * The companion object of ConstantsHolder; it holds no state.
 */
public final class ConstantsCompanion {
    public static final ConstantsCompanion INSTANCE = new ConstantsCompanion();
}
