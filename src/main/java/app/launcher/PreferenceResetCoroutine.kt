/*
 * Resets or re-syncs separate parts of launcher state, one suspend method per part. Most methods
 * fetch their collaborators from the Koin application through ContextKeys on each call, remove
 * keys from the shared settings.preferences, or call settings.delayAndReturn with a small count.
 * Analytics state links two of them: syncConsentState can set consentPending to true, and
 * resetOnboardingFlags reads that flag. The order in which these two run therefore decides whether
 * resetConsent is called.
 */
package app.launcher

import androidx.core.content.edit
import b.ContextKeys
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only the settings source is held as a field, so the methods keep no state of their own between
 * calls.
 */
class PreferenceResetCoroutine(
    private val settings: PreferencesSource
) {
    suspend fun resetFavoritesAndFlags() {
        val favoritesOracle =
            ContextKeys.getKoinApplication().get<FavoritesRepository>()
        // When the repository reports itself disabled, nothing happens.
        if (favoritesOracle.isEnabled()) {
            favoritesOracle.refresh()
        }
    }

    /**
     * Returns without doing anything when the migration flag is off.
     */
    suspend fun resetMaterialYouAndDatabase() {
        if (!FeatureFlags.isMigrationEnabled) {
            return
        }
        // The read runs on the IO dispatcher, and withContext suspends until it finishes, so
        // CoroutineRunner always receives the loaded set.
        val wallpaperSet = withContext(Dispatchers.IO) { settings.wallpaperSet() }
        val databaseHost = ContextKeys.getKoinApplication().get<DatabaseHost>()
        CoroutineRunner(
            false,
            true,
            wallpaperSet,
            databaseHost.database,
            databaseHost.recents,
            databaseHost.icons,
            databaseHost.loader,
            databaseHost.context,
            databaseHost.flags
        ).run()

    }

    suspend fun resetIconPacks() {
        settings.delayAndReturn(3)
    }

    /**
     * Waits on the NotificationHelper value first, so onboarding flags are only set after it has
     * arrived.
     */
    suspend fun resetOnboardingProgress() {
        val iconCacheMonitor =
            ContextKeys.getKoinApplication().get<NotificationHelper>()
        iconCacheMonitor.awaitValue()

        val onboarding = ContextKeys.getKoinApplication().get<OnboardingEntryPoint>()
        // When feature access is inactive, each set bit of the mask is passed as its own
        // single-bit flag, lowest bit first. When it is active, only the single flag 16384 is set.
        if (!onboarding.featureAccess.currentState().isActive) {
            // Sets every flag whose bit is present in the mask
            for (bit in 0 until 64) {
                val flag = 1L shl bit
                // No bit above the mask's value can be part of the mask, so the loop stops here
                // instead of running all 64 steps.
                if (flag > 0x5a401L) break
                if ((0x5a401L and flag) == flag) {
                    onboarding.setOnboardingFlag(true, flag)
                }
            }
        } else {
            onboarding.setOnboardingFlag(true, 16384L)
        }
    }

    suspend fun resetWallpaperSettings() {
        settings.delayAndReturn(1)
        // The androidx edit block applies its changes asynchronously by default.
        settings.preferences.edit {
            remove("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR")
            remove("dralalio.launcher.key.WALLPAPER_PRIMARY_TITLE_TEXT_COLOR")
            remove("dralalio.launcher.key.WALLPAPER_DARK_TEXT")
            remove("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND")
            remove("dralalio.launcher.key.WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY")
            remove("dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE")
            remove("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS")
            // The icon assistant keys are removed only when the categorization permission is
            // stored as false or is absent.
            if (!settings.preferences
                    .getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false)
            ) {
                remove("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED")
                remove("dralalio.launcher.key.ICON_ASSISTANT_ENABLED")
            }
        }
    }

    suspend fun resetIconAssistant() {
        settings.delayAndReturn(1)
    }

    suspend fun syncNotificationHelper() {
        val iconCacheMonitor =
            ContextKeys.getKoinApplication().get<NotificationHelper>()
        iconCacheMonitor.awaitValue()
    }

    suspend fun reapplyIconPacks() {
        settings.delayAndReturn(3)
    }

    suspend fun resetNotificationDots() {
        val iconPackRepository =
            ContextKeys.getKoinApplication().get<IconPackRepository>()
        val featureAccess =
            ContextKeys.getKoinApplication().get<FeatureAccess>()

        // The config is only replaced while the dots pack is current. Active access gets the DOT
        // shape with APP_COLORS, and inactive access passes null.
        if (iconPackRepository.currentIconPackId() == "~dots~") {
            var config: IconPackConfig? = null
            if (featureAccess.currentState().isActive) {
                config = IconPackConfig(
                    DotsIconConfig(
                        AnyconsConfig.Dots.Shape.DOT,
                        AnyconsConfig.Dots.ColorPalette.APP_COLORS
                    )
                )
            }
            iconPackRepository.applyConfig(config)
            settings.delayAndReturn(2)
        }

        // The dots colour and shape keys are removed whatever pack is current.
        val editor = this.settings.preferences.edit()

        editor.remove("dralalio.launcher.key.NL_DOTS_ICON_PACK_COLOR")
        editor.remove("dralalio.launcher.key.NL_DOTS_ICON_PACK_SHAPE")

        editor.apply()
    }

    suspend fun reapplyIconStyle() {
        settings.delayAndReturn(2)
    }

    suspend fun resetAdaptiveIconShape() {
        val editor = this.settings.preferences.edit()

        editor.remove("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH")

        editor.apply()

        settings.delayAndReturn(2)
    }

    suspend fun resetAnalyticsConsent() {
        val analytics =
            ContextKeys.getKoinApplication().get<AnalyticsController>()

        val consentStore = analytics.consentStore
        val prefs = analytics.preferences
        val hasLegacyConsent =
            prefs.contains("dralalio.launcher.key.ANALYTICS_ENABLED_PRE_TERMS_V2")
        val consentValue =
            prefs.getBoolean("dralalio.launcher.key.ANALYTICS_ENABLED_PRE_TERMS_V2", false)

        // All three conditions must hold. For example, if the legacy key is stored false, the
        // store is unsynced and analytics is disabled, updateConsent receives false together with
        // the current consent level. If the legacy key is absent, nothing is updated, even though
        // getBoolean returns false.
        if (hasLegacyConsent && !consentStore.isSynced && consentValue == analytics.isAnalyticsEnabled()) {
            consentStore.updateConsent(
                analytics.isAnalyticsEnabled(),
                analytics.consentSource.currentConsent().toConsentLevel()
            )
        }
    }

    suspend fun syncConsentState() {
        val analytics =
            ContextKeys.getKoinApplication().get<AnalyticsController>()

        val prefs = analytics.preferences
        val collector = analytics.collector

        // Only launch modes at or above V2 are handled.
        if (analytics.launchState.launchMode >= LaunchModeValues.V2) {
            val hasLegacyConsent =
                prefs.contains("dralalio.launcher.key.ANALYTICS_ENABLED_PRE_TERMS_V2")
            val consentValue =
                prefs.getBoolean("dralalio.launcher.key.ANALYTICS_ENABLED_PRE_TERMS_V2", false)

            if (analytics.isAnalyticsEnabled()) {
                collector.updateCollectionState(
                    true,
                    analytics.consentSource.currentConsent().allowsPersonalizedData()
                )
            } else {
                collector.updateCollectionState(false, false)

                // When the legacy key is stored true, collection is turned back on through a task
                // on the client's dispatcher. Otherwise consent is marked pending, which later
                // stops resetOnboardingFlags from resetting consent.
                if (hasLegacyConsent && consentValue) {
                    val dispatcher = collector.client.dispatcher
                    dispatcher.submit(EnableCollectionTask(dispatcher, true))
                } else {
                    analytics.consentPending = true
                }
            }
        }
    }

    suspend fun resetOnboardingFlags() {
        settings.preferences.edit {
            remove("dralalio.launcher.key.PRESS_HOME_TO_SEARCH")
            remove("dralalio.launcher.key.INVEX_FLAGS")
        }

        val analytics =
            ContextKeys.getKoinApplication().get<AnalyticsController>()

        // This checks for exactly V2, whereas syncConsentState accepts V2 and above.
        if (analytics.launchState.launchMode == LaunchModeValues.V2
        ) {
            if (
                analytics.isAnalyticsEnabled().not()
                && !analytics.consentPending
            ) {
                analytics.resetConsent()
            }
        }
    }

}
