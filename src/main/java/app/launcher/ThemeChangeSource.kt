package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/** Tells its listeners when the theme being edited changes. */
class ThemeChangeSource {
    @JvmField
    val listeners = CopyOnWriteArrayList<Any>()
}
