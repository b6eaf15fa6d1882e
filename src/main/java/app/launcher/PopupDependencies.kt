package app.launcher

/** What the popups work with, as the container provides it. */
class PopupDependencies(
    val popupStack: PopupStackImpl,
    val pageNavigator: PageNavigator,
    val layoutMetrics: LayoutMetrics,
)
