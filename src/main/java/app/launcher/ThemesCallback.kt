package app.launcher

/**
 * The themes screen's callbacks; [kind] selects: 24 composes the tick the gallery gives as it
 * comes to rest on another theme, 25 builds the dialog that asks before a theme is deleted.
 */
class ThemesCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            24 -> DatabaseQueryDispatcher(24).invoke(value)
            // the delete dialog: title, message, Delete and Cancel
            25 -> DatabaseQueryDispatcher(25).invoke(value)
        }
    }
}
