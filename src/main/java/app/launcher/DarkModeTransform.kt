package app.launcher

import kotlin.coroutines.Continuation

/** Maps the stored dark-text flag to the text color it stands for: dark text, else light text. */
class DarkModeTransform(val arity: Int, val flags: Int, val completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = if (value == true) ThemeKind.Dark else ThemeKind.Light
}
