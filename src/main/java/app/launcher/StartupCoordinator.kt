package app.launcher

import kotlin.coroutines.Continuation

/**
 * Ends the launcher's first start: once the settings are ready it hides the splash and runs the
 * migration of old data, at most once.
 */
class StartupCoordinator(
    @JvmField val settings: SettingsStore,
    @JvmField val host: Host,
    @JvmField val migrator: Migrator,
) {
    /** What shows the start; its splash is null once it is gone. */
    class Host {
        @JvmField var splash: Splash? = null
    }

    fun interface Splash {
        fun hide()
    }

    /** Moves the data of older versions over; returns COROUTINE_SUSPENDED while it works. */
    fun interface Migrator {
        fun migrate(continuation: Continuation<Any?>): Any?
    }

    @JvmField var finished = false

    fun complete() {
        finished = true
        host.splash = null
    }
}
