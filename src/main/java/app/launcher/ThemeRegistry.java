package app.launcher;

import java.util.List;

import dralalio.launcher.themes.PredefinedThemes;

/** The themes that come with the launcher. */
public final class ThemeRegistry {
    public final List themes = PredefinedThemes.themes;
}
