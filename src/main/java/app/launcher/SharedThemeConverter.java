package app.launcher;

/**
 * What turns a shared theme into a saved one and back: the wallpaper, font and icon pack
 * resolvers, the mappers and the catalog the new theme is saved in.
 */
public final class SharedThemeConverter {
    public final WallpaperSharingRepository wallpapers;
    public final ThemeFontMapper fontMapper;
    public final IconPackResolver iconPackResolver;
    public final ThemeMapper themeMapper;
    public final WallpaperPersister wallpaperPersister;
    public final ThemeImporter themeImporter;
    public final ThemeValidator themeValidator;
    public final ThemeEditor themeEditor;
    public final ThemeCatalog themeCatalog;

    public SharedThemeConverter(WallpaperSharingRepository wallpapers, ThemeFontMapper fontMapper, IconPackResolver iconPackResolver, ThemeMapper themeMapper, WallpaperPersister wallpaperPersister, ThemeImporter themeImporter, ThemeValidator themeValidator, ThemeEditor themeEditor, ThemeCatalog themeCatalog) {
        this.wallpapers = wallpapers;
        this.fontMapper = fontMapper;
        this.iconPackResolver = iconPackResolver;
        this.themeMapper = themeMapper;
        this.wallpaperPersister = wallpaperPersister;
        this.themeImporter = themeImporter;
        this.themeValidator = themeValidator;
        this.themeEditor = themeEditor;
        this.themeCatalog = themeCatalog;
    }
}
