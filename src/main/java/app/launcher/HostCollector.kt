package app.launcher

import kotlinx.coroutines.flow.FlowCollector

/** Passes a host's flow values on; kind selects the flow and where its values go. */
class HostCollector(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Theme state: the listener redraws with the new palette.
            8 -> (first as ThemeListener).onThemePaletteChanged()
            // Launcher events: apps to launch go to the launcher.
            9 -> if (value is App) (second as AppLauncher).launch(value, first)
        }
    }
}
