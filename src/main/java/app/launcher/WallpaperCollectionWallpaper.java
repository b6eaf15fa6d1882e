/*
 * Presents a WallpaperResource as a WallpaperSpec. The id string is built once, in the
 * constructor, from the referenced resource's id, and getWallpaperId returns it. Equality and
 * hashing depend only on the wrapped resource, and rotation is always reported as on.
 */
package app.launcher;

public final class WallpaperCollectionWallpaper implements WallpaperSpec {
    public final WallpaperResource resource;
    public final String resourceId;

    public WallpaperCollectionWallpaper(WallpaperResource wallpaperResourceReference) {
        this.resource = wallpaperResourceReference;
        // The constructor dereferences the resource, so a null one throws here, and every later
        // method can rely on it being non-null.
        this.resourceId = StringConcat.concat("wpc_", ActionDispatcher.concatThree("WallpaperCollectionId(value=", ((ResourceRef) wallpaperResourceReference.value).id, ")"));
    }

    @Override
    public final boolean isRotationOff() {
        // Always false, whatever the resource.
        return false;
    }

    @Override
    public final String getWallpaperId() {
        return this.resourceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperCollectionWallpaper)) {
            return false;
        }
        // Two wrappers are equal exactly when their resources are equal; the cached id string
        // plays no part.
        if (java.util.Objects.equals(this.resource, ((WallpaperCollectionWallpaper) obj).resource)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only the resource, which the constructor already proved
        // non-null.
        return this.resource.hashCode();
    }

    @Override
    public final String toString() {
        return "WallpaperCollectionWallpaper(wallpaperResourceReference=" + this.resource + ")";
    }

    /** The collection wallpaper's reference, as the theme analytics read it. */
    public final WallpaperResource getDefinition() {
        return this.resource;
    }

    /** The collection wallpaper's reference, as theme sharing reads it. */
    public final WallpaperResource getReference() {
        return this.resource;
    }
}
