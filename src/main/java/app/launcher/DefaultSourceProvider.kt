package app.launcher

/** The app's own terms source, whose cached terms can be read directly. */
interface DefaultSourceProvider : SourceProvider {
    fun getTerms(): Terms?
}
