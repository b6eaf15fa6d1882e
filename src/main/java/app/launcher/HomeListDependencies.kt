package app.launcher

/** What the home list works with, as the container provides it. */
class HomeListDependencies(
    val favoritesRepository: Any?,
    val pageNavigator: PageNavigator,
    val appsRepository: Any?,
    val iconLoader: Any?,
    val folderRepository: Any?,
    val dragController: Any?,
    val appLauncher: Any?,
)
