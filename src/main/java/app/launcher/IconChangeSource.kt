package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/** Tells its listeners when the icons of the edited theme change. */
class IconChangeSource {
    @JvmField
    val listeners = CopyOnWriteArrayList<Any>()

    /** The icons changed (another icon pack was applied): the listeners that are Runnables run. */
    fun iconsChanged() = listeners.forEach { (it as? Runnable)?.run() }
}
