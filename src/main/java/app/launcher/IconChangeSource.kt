package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/** Tells its listeners when the icons of the edited theme change. */
class IconChangeSource {
    @JvmField
    val listeners = CopyOnWriteArrayList<Any>()
}
