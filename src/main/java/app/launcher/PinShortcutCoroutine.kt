/*
 * Suspends until a PinRequestCallback, handed the continuation, resumes it: the callback is
 * registered with the themed context's darkModeStrategy, the dark-mode cache is refreshed, then
 * the pin request is accepted.
 */
package app.launcher

import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun ItemsArranger.pinShortcut(
    request: LauncherApps.PinItemRequest,
    shortcutInfo: ShortcutInfo,
    badgeSize: PackageUser
): PinRequestCallback {

    val launcher = this

    return suspendCancellableCoroutine { continuation ->
        val callback =
            PinRequestCallback(
                launcher,
                continuation,
                shortcutInfo,
                badgeSize
            )

        // Cancelling the wait unregisters the callback.
        continuation.invokeOnCancellation {
            (launcher.context as ThemedContext).darkModeStrategy.unregister(callback)
        }

        (launcher.context as ThemedContext).darkModeStrategy.register(callback)
        launcher.cachedIsHomeInDarkMode.refresh()
        // A false accept() throws from the block, so the caller gets
        // UserCanceledShortcutCreationException instead of a callback result.
        if (!request.accept()) {
            throw UserCanceledShortcutCreationException(0)
        }
    }
}
