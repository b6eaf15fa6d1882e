package app.launcher

/**
 * The themes screen's callbacks; [kind] selects: 24 answers the theme trigger, 25 builds the
 * dialog that asks before a theme is deleted.
 */
class ThemesCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // the first commit's delete dialog: title, message, Delete and Cancel
            25 -> DatabaseQueryDispatcher(25).invoke(value)
        }
    }
}
