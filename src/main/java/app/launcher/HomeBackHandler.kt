package app.launcher

import android.content.SharedPreferences

import dralalio.launcher.ui.HomeActivity

/**
 * Handles back navigation and the default launcher prompt for [HomeActivity].
 */
internal class HomeBackHandler(
    private val activity: HomeActivity,
    private val preferences: SharedPreferences,
    private val launcherSettings: ResourceProvider,
    private val homeState: CollectorHost,
    private val defaultLauncherChecker: ConsentState,
    private val featureFlags: FeatureFlags,
    private val backStackGuard: HostState,
    private val routingDelegate: ExpandHelper,
    private val eventLogger: NodeChange,
    private val iconPackManager: IconPackManager,
    private val promptController: PromptController,
    private val preferenceReader: SettingsStore,
) {
    private var lastTouchTime = 0L

    private var pendingPress = false

    private var handlingEnabled = true

    private var gestureStartTime = 0L

    private var checkSamsungRecentAppsGesture =
        preferences.getBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", true)

    /**
     * Handles back navigation: pops the fragment back stack or hands the press to the home state.
     * Returns true if the back press was consumed here.
     */
    fun handleBackPressed(isSystemCall: Boolean): Boolean {
        // With back disabled the press is never consumed, leaving it to the default handling.
        if (featureFlags.backDisabled.value) return false

        if (isSystemCall) {
            // Detach the current sheet from its parent.
            homeState.currentSheet.value?.parentSheet = null
        }

        // A system call skips the early return even when the home state accepts the HOME action,
        // so the fragment back stack is still checked.
        if (!homeState.tryUpdateValue(immediate = true, action = HomeRequest.Action.HOME) || isSystemCall) {
            val fm = activity.supportFragmentManager
            if (fm.backStackEntryCount > 0) {
                fm.popBackStack()
                return true
            } else if (isSystemCall && backStackGuard.isActive) {
                if (!backStackGuard.hasEntries()) {
                    featureFlags.markHandled()
                }
            } else if (backStackGuard.host.isLocked()) {
                // A locked host swallows a non-system press so it does not leave the screen.
                return true
            }
            // When nothing was popped, a system call is reported as consumed and any other call as
            // not consumed.
            return isSystemCall
        }

        return true
    }

    /**
     * Prompts the user to make this app the default launcher when it is not the default
     * and prompting is enabled.
     */
    suspend fun maybePromptForDefaultLauncher() {
        val isDefault = defaultLauncherChecker.awaitValue()
        val shouldPrompt =
            preferenceReader.getBooleanOrNull("prompt_for_default_when_launching_from_other_app") ?: true
        // Prompts only when both the awaited check and the stored preference say this is not the
        // default launcher.
        if (!isDefault && !LauncherChecks.isDefaultLauncher(preferences) && shouldPrompt) {
            promptController.showPrompt(false)
        }
    }

    companion object {
        private var lastRecentAppsCheck = 0L

        private var recentAppsCheckMillis = 0L
    }
}
