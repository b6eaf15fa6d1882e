package app.launcher

/** Builds a sheet's content when the sheet is shown. */
fun interface SheetContent {
    fun create(): Any
}
