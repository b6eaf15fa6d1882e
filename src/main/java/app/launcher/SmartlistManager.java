package app.launcher;

/** The smart list of apps (suggestions, previews): the apps it holds, read as snapshots. */
public final class SmartlistManager {
    public final LauncherRepository.Catalog appsList = new LauncherRepository.Catalog();
}
