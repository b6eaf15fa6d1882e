package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class ThemeUpdateScheduler(
    private val scope: CoroutineScope,
    private val stateHolder: ThemeStateHolder,
    private val state: ThemeUpdateState
) {
    private val flow = MutableStateFlow<CurrentTheme?>(null)
    private var pendingJob: Job? = null

    val hasValue: Boolean
        get() = flow.value != null

    /**
     * Publishes a theme snapshot built from [stateHolder], unless one has
     * already been published.
     *
     * If [force] is false, a background update job is started as well when
     * no previous job is still running.
     */
    fun refresh(force: Boolean) {
        if (hasValue) {
            // the value is up to date
            return
        }

        if (!force) {
            // start a new job unless the previous one is still running
            if (pendingJob?.isCompleted != false) {
                pendingJob = scope.launch {
                    state.update()
                }
            }
        }
        // Published even when forced, so later calls return early until the flow is reset; the
        // forced flag is stored in the snapshot.
        flow.value = CurrentTheme(
            force,
            stateHolder.colors,
            stateHolder.typography,
            stateHolder.shapes,
            stateHolder.wallpaper,
            stateHolder.iconPack,
            stateHolder.iconShape,
            stateHolder.font,
            stateHolder.background,
            stateHolder.foreground,
            stateHolder.palette,
            stateHolder.accent,
            stateHolder.statusBar,
            stateHolder.navigationBar,
            stateHolder.overlay
        )
    }

    /**
     * Clearing the reference after joining makes the next non-forced refresh start a fresh job.
     */
    suspend fun awaitPendingJob() {
        pendingJob?.join()
        pendingJob = null
    }
}
