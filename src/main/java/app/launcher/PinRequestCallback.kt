package app.launcher

import android.content.pm.ShortcutInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Waits, for a pin-shortcut request, until the home's dark mode is known: then it stops listening
 * and resumes the waiting [pinShortcut] with itself, which carries the shortcut, the user it is
 * pinned for ([badgeSize]) and whether home draws dark ([isHomeInDarkMode]), so the shortcut's icon
 * can be drawn to match.
 */
class PinRequestCallback(
    @JvmField val launcher: ItemsArranger,
    private val continuation: CancellableContinuation<PinRequestCallback>,
    @JvmField val shortcutInfo: ShortcutInfo,
    @JvmField val badgeSize: PackageUser,
) : (Boolean) -> Unit {
    @JvmField
    var isHomeInDarkMode = false

    override fun invoke(isDark: Boolean) {
        (launcher.context as? ThemedContext)?.darkModeStrategy?.unregister(this)
        isHomeInDarkMode = isDark
        if (continuation.isActive) {
            continuation.resume(this)
        }
    }
}
