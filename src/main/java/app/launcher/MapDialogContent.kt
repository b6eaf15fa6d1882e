package app.launcher

/** Shows a map, one "key: value" line per entry; kind 1 titles it as domain verification states. */
class MapDialogContent(val map: Map<*, *>, val kind: Int) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle(if (kind == 1) "Domain verification" else "Values")
        scope.setMessage(map.entries.joinToString("\n") { "${it.key}: ${it.value}" }, null)
    }
}
