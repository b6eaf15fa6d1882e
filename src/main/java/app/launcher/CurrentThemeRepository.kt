package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the user's current theme: it loads the stored one, creates one when none is stored yet,
 * and publishes the outcome (a [ResultBox] of the theme or of the failure) in [themeState].
 */
interface CurrentThemeRepository {
    val themeState: MutableStateFlow<Any?>

    /** The stored theme or null (or the failure), or COROUTINE_SUSPENDED and later it in a ResultBox. */
    fun loadTheme(continuation: Continuation<Any?>): Any?

    /** Creates and stores a new theme: the theme, or COROUTINE_SUSPENDED and later the theme. */
    fun createTheme(continuation: Continuation<Any?>): Any?
}
