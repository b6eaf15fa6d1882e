package app.launcher

/** One dialog opened on a DialogScope: it fills the scope with its title, text and buttons. */
interface SheetDialog {
    fun build(scope: DialogScope)
}
