package app.launcher

/** The featured suggestion, if one is set; it is kept in the app. */
class DefaultFeaturedSource {
    @Volatile
    @JvmField
    var featured: SuggestionItem? = null

    fun load(): SuggestionItem? = featured
}
