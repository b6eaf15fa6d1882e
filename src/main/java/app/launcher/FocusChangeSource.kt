package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/** Tells its listeners when the focused part of the theme editor changes. */
class FocusChangeSource {
    @JvmField
    val listeners = CopyOnWriteArrayList<Any>()
}
