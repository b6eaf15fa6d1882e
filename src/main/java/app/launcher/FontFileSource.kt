package app.launcher

/** A user font by the name of its file in the font store, and where its data is read from. */
data class FontFileSource(val name: String, val content: Content) {
    constructor(name: String) : this(name, Content(LocalFontFile(FontFileName(name), null)))
}
