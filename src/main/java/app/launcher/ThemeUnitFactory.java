package app.launcher;

import dralalio.launcher.themes.ThemeDefinition;

/** Builds the matching unit of a predefined theme. */
public final class ThemeUnitFactory {
    public static ThemeUnit create(ThemeDefinition theme) {
        return new ThemeUnit(theme.themeId);
    }
}
