package app.launcher;

/** The companion object of WallpaperCollectionAdapter. */
public final class CompanionObject {
}
