package app.launcher

import dralalio.launcher.theming.WallpaperThemeManager

/**
 * A dialog whose content comes from its arguments; kind picks the layout: 15 the theme color
 * override (the color, or null for none, and the theme manager), 13 the vote refused as already
 * cast (TaskRunner2 13, "You have already voted"), 17 a title and a text with a Copy button
 * (DialogContinuation 17), 28 domain verification needs Android 12 and 29 the package is unknown to
 * the domain verifier ("UserState is null": SchemaMigration 28 and its default), any other a title
 * and a text.
 */
class DialogContent(val kind: Int, vararg val args: Any?) : SheetDialog {
    override fun build(scope: DialogScope) {
        when (kind) {
            15 -> {
                val color = args.getOrNull(0) as Int?
                scope.setTitle("Theme color override")
                scope.setMessage(if (color == null) "none" else String.format("#%06X", color and 0xffffff), null)
            }
            13 -> TaskRunner2(13).invoke(scope)
            17 -> DialogContinuation(17, args[0], args[1]).invoke(scope)
            28, 29 -> SchemaMigration(kind).invoke(scope)
            else -> {
                (args.getOrNull(0) as CharSequence?)?.let { scope.setTitle(it) }
                (args.getOrNull(1) as CharSequence?)?.let { scope.setMessage(it, null) }
            }
        }
    }
}
