package app.launcher;

/** One row of the wallpaper table; crop is null when the wallpaper is not cropped. */
public final class WallpaperRecord {
    public final int entityId;
    public final String id;
    public final String type;
    public final String data;
    public final int resourceId;
    public final String crop;

    public WallpaperRecord(int entityId, String id, String type, String data, int resourceId, String crop) {
        this.entityId = entityId;
        this.id = id;
        this.type = type;
        this.data = data;
        this.resourceId = resourceId;
        this.crop = crop;
    }
}
