package app.launcher;

/**
 * Exposes the shared companion instance through the interface.
 */
public interface ConstantsHolder {
    public static final ConstantsCompanion Companion = ConstantsCompanion.INSTANCE;

    /** The account link; none is made on this device (as LauncherApp.getLink). */
    default Link getLink() {
        return null;
    }

    /** The debug switch that lets any theme be used in full; this build has no debug menu, so it is off. */
    default SettingsProvider.Settings debugComponent() {
        return new SettingsProvider.Settings(false);
    }
}
