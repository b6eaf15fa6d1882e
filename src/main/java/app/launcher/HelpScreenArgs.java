package app.launcher;

/** The arguments of the themes screen (HelpThemesScreen in themes mode), in its constructor's order. */
public final class HelpScreenArgs {
    public final SettingsHost first;
    public final ThemeShareController second;
    public final IconShapeLoader third;

    public HelpScreenArgs(SettingsHost first, ThemeShareController second, IconShapeLoader third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
