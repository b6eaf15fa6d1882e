package dralalio.launcher.theming.wallpapers;

/** One wallpaper of a collection: its id, kind and where its image is, with its title and category. */
public final class WallpaperInfo {
    public final String id;
    public final String type;
    public final String location;
    public final String title;
    public final String categoryName;

    public WallpaperInfo(String id, String type, String location, String title, String categoryName) {
        this.id = id;
        this.type = type;
        this.location = location;
        this.title = title;
        this.categoryName = categoryName;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "WallpaperInfo(id=" + id + ", type=" + type + ", location=" + location + ", title=" + title
                + ", categoryName=" + categoryName + ")";
    }
}
