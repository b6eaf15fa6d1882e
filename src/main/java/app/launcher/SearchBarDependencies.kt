package app.launcher

/** What the search bar works with, as the container provides it. */
class SearchBarDependencies(
    val popupStack: PopupStackImpl,
    val fabAppearance: FabAppearance,
    val layoutMetrics: LayoutMetrics,
    val pageNavigator: PageNavigator,
    val appEvents: AppEvents,
    val searchHistory: Any?,
)
