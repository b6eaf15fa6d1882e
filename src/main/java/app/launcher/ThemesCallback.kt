package app.launcher

/**
 * The themes screen's callbacks; [kind] selects: 24 answers the theme trigger, 25 builds the
 * dialog that asks before a theme is deleted.
 */
class ThemesCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            25 -> {
                val dialog = value as DialogScope
                dialog.setTitle(dialog.context.getText(dralalio.launcher.R.string.delete_theme_dialog_title))
                dialog.setMessage(dialog.context.getText(dralalio.launcher.R.string.delete_theme_dialog_message), null)
            }
        }
    }
}
