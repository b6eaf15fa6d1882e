package app.launcher;

/** Where a downloaded wallpaper is stored. */
public interface DownloadTarget {
}
