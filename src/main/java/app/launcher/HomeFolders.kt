package app.launcher

import android.os.Process
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import dralalio.launcher.R
import org.koin.core.context.GlobalContext

/*
 * Folders on the home list (FolderRepository keeps them): a folder's row among the favorites, what
 * opens when it is tapped, and the item menu's choice of folder for an app.
 */

private val HomeListController.folders: FolderRepository? get() = folderRepository as? FolderRepository

/** The folders that show in home's favorites row. */
fun HomeListController.homeFolders(): List<FolderRepository.Folder> = folders?.folders().orEmpty()

/** A folder's row: its name; a tap opens it, a long press offers to remove it. */
fun HomeListController.bindFolder(view: TextView, folder: FolderRepository.Folder): TextView {
    view.text = folder.name
    // No icon: the row may have shown another item's.
    view.setCompoundDrawablesRelative(null, null, null, null)
    view.tag = folder
    view.setOnClickListener { openFolder(folder, it) }
    view.setOnLongClickListener {
        val popup = PopupMenu(it.context, it)
        popup.menu.add(R.string.app_options_remove)
        popup.setOnMenuItemClickListener {
            folders?.deleteFolder(folder.id)
            adapter.notifyItemChanged(favoritesPosition, HomeListController.FAVORITES)
            true
        }
        showOnPopups(popup)
        true
    }
    return view
}

/** Opens [folder] at [anchor]: its installed apps in their order (a tap starts one), or that it is empty. */
fun HomeListController.openFolder(folder: FolderRepository.Folder, anchor: View): PopupMenu {
    // the folder holds the own profile's apps: the own copy wins over a work profile's twin
    val installed = apps.sortedBy { it.user == null }.associateBy { it.componentKey }
    val content = folders?.apps(folder.id).orEmpty().mapNotNull { installed[it] }
    val popup = PopupMenu(anchor.context, anchor)
    if (content.isEmpty()) popup.menu.add(R.string.pop_up_folder_empty).isEnabled = false
    content.forEachIndexed { index, app -> popup.menu.add(0, index, index, app.label) }
    popup.setOnMenuItemClickListener { item ->
        content.getOrNull(item.itemId)?.let { launch(it) }
        true
    }
    showOnPopups(popup)
    return popup
}

/**
 * The item menu's "add to category" for [app]: the sheet (ActionBlock branch 0) with its
 * categories, the folders (choosing one puts the app in it) and "Create folder" (a new folder with
 * the app in it); home's favorites row follows the change.
 */
fun HomeListController.showFolderMenu(app: App) {
    val koin = GlobalContext.get()
    // An app of the App table's form (GameAppInfo), so the sheet offers its categories; it may go
    // under the usage breaker while it isn't one of the breaker's apps yet.
    val entry = AppEntry(0, app.componentKey.packageName, app.componentKey.className, 0, 0, 0, 0, 0, 0, 0, 0, null, null)
    // the own profile's when it has the app (a folder holds the own copy), else that of the app's profile
    val info = GameAppInfo(entry, app.user?.takeIf { apps.none { own -> own.user == null && own.componentKey == app.componentKey } } ?: Process.myUserHandle(), app.label, null)
    info.usageBreakable = app.componentKey.packageName !in UsageBreaker.chosenApps()
    val host = FolderHost(koin.get<BackupRepository>(), koin.get<SettingsScreenModel>(), Runnable { adapter.notifyItemChanged(favoritesPosition, HomeListController.FAVORITES) })
    // the folders hold the own profile's apps: the own copy's label wins over a work profile's twin's (as openFolder shows them)
    val children = folders?.folderItems(apps.sortedBy { it.user == null }.associate { it.componentKey to it.label }).orEmpty()
    (activity.getViewModel() as ReportSink).post(ActionBlock(info, host, false, children))
}
