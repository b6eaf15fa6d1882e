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

    /** The user's pro licence: the container's ProfileSource (CalendarSettings, read again), as the theme report reads it. */
    default CalendarSettings licenseState() {
        return ((CalendarSettings) b.ContextKeys.getKoinApplication().get(ClassRef.of(ProfileSource.class), null, null)).getLicense();
    }

    /** The debug switch that lets any theme be used in full; this build has no debug menu, so it is off. */
    default SettingsProvider.Settings debugComponent() {
        return new SettingsProvider.Settings(false);
    }
}
