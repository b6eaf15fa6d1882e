package app.launcher

/** Removes pinned shortcuts from the launcher. */
fun interface ShortcutPinManager {
    /** Unpins shortcut; false if it could not be unpinned. */
    fun unpin(shortcut: PinnedShortcut): Boolean
}
