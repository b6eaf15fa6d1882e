/*
 * Groups a primary, secondary and tertiary config, stored as given with no null checks and never
 * reassigned.
 */
package app.launcher;

public final class ConfigBundle {
    public final PrimaryConfig primary;
    public final SecondaryConfig secondary;
    public final TertiaryConfig tertiary;

    public ConfigBundle(PrimaryConfig primaryConfig, SecondaryConfig secondaryConfig, TertiaryConfig tertiaryConfig) {
        this.primary = primaryConfig;
        this.secondary = secondaryConfig;
        this.tertiary = tertiaryConfig;
    }
}
