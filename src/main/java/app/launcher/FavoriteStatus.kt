package app.launcher

/** The keys under which the icons of shortcuts and list items are cached. */
object FavoriteStatus {
    fun keyOf(shortcut: ShortcutInfo): Any = "${shortcut.packageName}/${shortcut.shortcutId}"

    fun keyFor(info: AppInfo): KeyedValue = KeyedValue(info.packageName, info.key)
}
