package app.launcher

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * What the onboarding flow needs from the container. The dialog host is fetched on each read: a
 * dialog scope needs the activity in the foreground, and the home activity fetches these while it
 * is being created (not yet started).
 */
class OnboardingDependencies(
    val context: Context,
    private val dialogHostProvider: () -> DialogScope,
    val preferences: SharedPreferences,
    val errorReporter: ErrorReporter,
    val scope: CoroutineScope,
    val pageNavigator: PageNavigator,
    val layoutMetrics: LayoutMetrics,
    val coordinator: CoordinatorProvider,
) {
    val dialogHost: DialogScope
        get() = dialogHostProvider()
}
