package dralalio.launcher.categorization;

/** A category download that the app module binds; its dialog's close action receives it. */
public interface CategoryDownload {
}
