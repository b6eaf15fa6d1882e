package app.launcher;

import dralalio.launcher.themes.PredefinedThemesFont$Companion;

/**
 * The predefined theme fonts; their Companion serializes a theme font by its kind ("default",
 * "neo" or a remote font).
 */
public interface ThemeDefinitionSerializer extends ThemeFontRef {
    PredefinedThemesFont$Companion Companion = PredefinedThemesFont$Companion.Companion;
}
