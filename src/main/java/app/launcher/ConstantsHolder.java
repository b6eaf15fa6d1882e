package app.launcher;

/**
 * Exposes the shared companion instance through the interface.
 */
public interface ConstantsHolder {
    public static final ConstantsCompanion Companion = ConstantsCompanion.INSTANCE;
}
