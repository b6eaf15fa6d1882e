package app.launcher;

/** A wallpaper made from the user's own image, stored under imageId. */
public final class ImageData implements WallpaperSpec {
    public final String imageId;

    public ImageData(String imageId) {
        this.imageId = imageId;
    }

    /** The image's id, as theme sharing reads it. */
    public String getId() {
        return this.imageId;
    }

    /** The user's image is shown as picked, never rotated. */
    @Override
    public boolean isRotationOff() {
        return true;
    }

    @Override
    public String getWallpaperId() {
        return this.imageId;
    }

    @Override
    public String toString() {
        return "ImageData(imageId=" + this.imageId + ")";
    }

    @Override
    public int hashCode() {
        return this.imageId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ImageData && this.imageId.equals(((ImageData) other).imageId);
    }
}
