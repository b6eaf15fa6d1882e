package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/** What the arcade game needs from the container. */
class ArcadeDependencies(
    val preferences: SharedPreferences,
    val dialogHost: DialogScope,
    val haptics: HapticsHelper,
    val analytics: Analytics,
    val errorReporter: ErrorReporter,
    val scope: CoroutineScope,
    val remoteConfig: SettingsStore,
)
