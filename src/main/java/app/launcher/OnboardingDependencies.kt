package app.launcher

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/** What the onboarding flow needs from the container. */
class OnboardingDependencies(
    val context: Context,
    val dialogHost: DialogScope,
    val preferences: SharedPreferences,
    val errorReporter: ErrorReporter,
    val scope: CoroutineScope,
    val pageNavigator: PageNavigator,
    val layoutMetrics: LayoutMetrics,
    val coordinator: CoordinatorProvider,
)
