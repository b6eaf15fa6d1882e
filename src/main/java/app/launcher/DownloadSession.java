package app.launcher;

/** One running download of a wallpaper. */
public interface DownloadSession {
}
