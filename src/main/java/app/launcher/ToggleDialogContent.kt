package app.launcher

/** Tells whether a debug capture was switched on or off. */
class ToggleDialogContent(val enabled: Boolean, val kind: Int) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle(if (enabled) "Icon Assistant debug mode on" else "Icon Assistant debug mode off")
    }
}
