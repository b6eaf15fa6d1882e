package app.launcher;

/** How far a wallpaper download has come. */
public interface DownloadProgress {
}
