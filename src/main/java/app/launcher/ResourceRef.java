package app.launcher;

/** A wallpaper collection's wallpaper, named by its id in the collection. */
public final class ResourceRef {
    public final String id;

    public ResourceRef(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceRef && id.equals(((ResourceRef) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "WallpaperCollectionId(value=" + id + ")";
    }
}
