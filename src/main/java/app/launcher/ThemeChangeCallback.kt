package app.launcher

import kotlinx.coroutines.CompletableDeferred

/** Told when the theme has changed; [kind] 0 completes [changed] for the screen that waits. */
class ThemeChangeCallback(val kind: Int, val host: Any, val changed: CompletableDeferred<Unit>) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            changed.complete(Unit)
        }
    }
}
