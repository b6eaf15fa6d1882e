package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A folder entry of an app's "add to category" sheet: choosing it puts the app (its key) into
 * that folder's set, kept in the folder store under "folder_" and the folder's key, and redraws
 * what shows the folders (as CategoryAddAction does for the categories).
 */
public final class FolderClickAction implements Function0<Unit> {
    public final FolderItem folder;
    public final AppInfo app;
    public final FolderHost host;
    public final AppInfo folderInfo;

    public FolderClickAction(FolderItem folder, AppInfo app, FolderHost host, AppInfo folderInfo) {
        this.folder = folder;
        this.app = app;
        this.host = host;
        this.folderInfo = folderInfo;
    }

    @Override
    public Unit invoke() {
        // A folder of home (FolderRepository) keeps its apps in the database.
        if (folderInfo instanceof FolderRepository.FolderInfo) {
            ((FolderRepository.FolderInfo) folderInfo).add(app);
            host.refresh();
            return Unit.INSTANCE;
        }
        CategoryAddAction.addToSet(host, "folder_" + (folderInfo.key != null ? folderInfo.key : folderInfo.packageName), app);
        return Unit.INSTANCE;
    }
}
