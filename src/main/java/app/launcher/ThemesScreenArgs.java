package app.launcher;

/** The arguments of the help screen (built by HelpThemesScreen in help mode), as the settings root receives them. */
public final class ThemesScreenArgs {
    public final SettingsHost first;
    public final HelpSource second;

    public ThemesScreenArgs(SettingsHost first, HelpSource second) {
        this.first = first;
        this.second = second;
    }
}
