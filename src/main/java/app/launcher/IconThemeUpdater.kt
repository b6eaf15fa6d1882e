package app.launcher

import kotlin.coroutines.Continuation

/** Puts the icon configuration into the theme state whenever it changes. */
interface IconThemeUpdater {
    val iconConfigSource: Any?
    val themeState: Any?
}

/** Where the icon configuration comes from. */
interface IconConfigSource

/** Loads the icon configuration: an [IconConfiguration], or COROUTINE_SUSPENDED and later it. */
interface IconConfigRepository : IconConfigSource {
    fun loadIconConfiguration(continuation: Continuation<Any?>): Any?
}

/** The icons' pack, size and shape as the theme uses them. */
interface IconConfiguration

/** A theme state changed by updates. */
interface MutableThemeState {
    fun update(update: ThemeUpdate)
}

/** A change to the theme state: kind says which part changes (2: the icon configuration), value is its new value. */
class ThemeUpdate(@JvmField val kind: Int, @JvmField val value: Any?)
