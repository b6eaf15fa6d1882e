package app.launcher

import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import dralalio.launcher.R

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
    view.tag = folder
    view.setOnClickListener { openFolder(folder, it) }
    view.setOnLongClickListener {
        val popup = PopupMenu(it.context, it)
        popup.menu.add(R.string.app_options_remove)
        popup.setOnMenuItemClickListener {
            folders?.deleteFolder(folder.id)
            adapter.notifyItemChanged(0, HomeListController.FAVORITES)
            true
        }
        popup.show()
        true
    }
    return view
}

/** Opens [folder] at [anchor]: its installed apps in their order (a tap starts one), or that it is empty. */
fun HomeListController.openFolder(folder: FolderRepository.Folder, anchor: View): PopupMenu {
    val installed = apps.associateBy { it.componentKey }
    val content = folders?.apps(folder.id).orEmpty().mapNotNull { installed[it] }
    val popup = PopupMenu(anchor.context, anchor)
    if (content.isEmpty()) popup.menu.add(R.string.pop_up_folder_empty).isEnabled = false
    content.forEachIndexed { index, app -> popup.menu.add(0, index, index, app.label) }
    popup.setOnMenuItemClickListener { item ->
        content.getOrNull(item.itemId)?.let { launch(it) }
        true
    }
    popup.show()
    return popup
}

/**
 * The item menu's "add to category" for [app]: the folders (choosing one puts the app in it) and
 * "Create folder" (a new folder with the app in it).
 */
fun HomeListController.showFolderMenu(app: App, anchor: View): PopupMenu {
    val repository = folders
    val existing = repository?.folders().orEmpty()
    val popup = PopupMenu(anchor.context, anchor)
    existing.forEachIndexed { index, folder -> popup.menu.add(0, index, index, folder.name) }
    popup.menu.add(0, existing.size, existing.size, R.string.pop_up_folder_create)
    popup.setOnMenuItemClickListener { item ->
        val folder = existing.getOrNull(item.itemId) ?: repository?.createFolder(anchor.context.getString(R.string.folder_default_name))
        if (folder != null) repository?.addApp(folder.id, app.componentKey, app.label)
        adapter.notifyItemChanged(0, HomeListController.FAVORITES)
        true
    }
    popup.show()
    return popup
}
