package app.launcher

/** The suggestions list's view model: task 5 builds the list from the featured item and the catalog. */
class SuggestionsViewModel(@JvmField val featuredSource: DefaultFeaturedSource, @JvmField val repository: LauncherRepository)
