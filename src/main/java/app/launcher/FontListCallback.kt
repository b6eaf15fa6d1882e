package app.launcher

/** Receives the fonts once they are loaded. */
fun interface FontListCallback {
    fun onFontsLoaded(fonts: List<*>)
}
