package app.launcher

import dralalio.launcher.text.FontHolder
import dralalio.launcher.text.TextController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine block on a [TextController]: variant 0 runs [TextController.update];
 * any other variant waits 300 ms and then sets font type 3.
 */
internal class DelayedWallpaperTask(
    private val `$workItem`: TextController,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        when (variant) {
            0 -> `$workItem`.update()
            else -> {
                // The holder must be a FontHolder. Any other holder throws ClassCastException, and
                // only after the 300 ms wait.
                delay(300L)
                (`$workItem`.holder as FontHolder).setFontType(3)
            }
        }
    }
}
