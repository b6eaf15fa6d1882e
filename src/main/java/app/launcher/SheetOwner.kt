package app.launcher

/** What fills a sheet with its own content (ActionDispatcher3 body 15). */
fun interface SheetOwner {
    fun fill(builder: SheetBuilder)
}
