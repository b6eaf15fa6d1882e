package app.launcher

/** The pinned shortcuts shown in a list; refresh redraws the list after a change. */
class ShortcutListModel(
    @JvmField val shortcutManager: ShortcutPinManager,
    @JvmField val items: MutableList<LauncherItem>,
    private val onChanged: Runnable,
) {
    fun refresh() = onChanged.run()
}
