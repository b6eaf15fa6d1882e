package app.launcher;

/**
 * The app whose options sheet offers folders and categories: where its folders are kept, the
 * repository that tells which features are on, and what redraws the list after a change.
 */
public final class FolderHost {
    public final Object backupRepository;
    public final SettingsStore folderStore;
    public final Runnable onChanged;

    public FolderHost(Object backupRepository, SettingsStore folderStore, Runnable onChanged) {
        this.backupRepository = backupRepository;
        this.folderStore = folderStore;
        this.onChanged = onChanged;
    }

    /** Redraws what shows the folders. */
    public final void refresh() {
        onChanged.run();
    }
}
