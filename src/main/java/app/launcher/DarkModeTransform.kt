package app.launcher

import kotlin.coroutines.Continuation

/**
 * Maps the stored dark text mode to the text color it stands for: 2 (or the older flag set) dark
 * text, 1 light text, anything else the text color that goes with the wallpaper.
 */
class DarkModeTransform(val arity: Int, val flags: Int, val completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = when (value) {
        true, 2 -> ThemeKind.Dark
        false, 1 -> ThemeKind.Light
        else -> ThemeKind.System
    }
}
