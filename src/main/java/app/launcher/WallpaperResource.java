package app.launcher;

/** A reference to a wallpaper collection: the id it is stored under. */
public final class WallpaperResource {
    public final Object value;

    public WallpaperResource(Object value) {
        this.value = value;
    }

    /** The collection wallpaper this refers to, as the theme analytics read it. */
    public ResourceRef getWallpaperId() {
        return getKey();
    }

    /** The collection wallpaper this refers to. */
    public ResourceRef getKey() {
        return (ResourceRef) value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WallpaperResource && kotlin.jvm.internal.Intrinsics.areEqual(value, ((WallpaperResource) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "WallpaperResourceReference(value=" + value + ")";
    }
}
