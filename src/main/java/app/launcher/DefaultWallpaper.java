package app.launcher;

/** No wallpaper chosen: the home screen shows only the theme's colors. */
public final class DefaultWallpaper implements WallpaperSpec {
    public static final DefaultWallpaper INSTANCE = new DefaultWallpaper();

    @Override
    public boolean isRotationOff() {
        return false;
    }

    @Override
    public String getWallpaperId() {
        return "default";
    }
}
