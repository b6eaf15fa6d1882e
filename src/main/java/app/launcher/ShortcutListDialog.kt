package app.launcher

/** Lists the shortcuts found, one per line. */
class ShortcutListDialog(val entries: List<*>) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Shortcuts")
        scope.setMessage(entries.joinToString("\n"), null)
    }
}
