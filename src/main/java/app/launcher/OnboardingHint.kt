package app.launcher

import dralalio.launcher.ui.HomeActivity

/** The hint shown to new users, placed by [tracker] beside the favorites. */
class OnboardingHint(
    val activity: HomeActivity,
    val tracker: FavoritesBoundsTracker,
    val pageNavigator: Any?,
    val layoutMetrics: Any?,
    val coordinator: Any?,
)
