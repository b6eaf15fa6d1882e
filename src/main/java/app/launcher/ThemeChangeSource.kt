package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/** Tells its listeners when the theme being edited changes; the live preview follows it as a NodeChange. */
class ThemeChangeSource : NodeChange {
    @JvmField
    val listeners = CopyOnWriteArrayList<Any>()
}
