package app.launcher

import java.util.concurrent.CopyOnWriteArrayList
import org.koin.core.context.GlobalContext

/** Tells its listeners when the icons of the edited theme change. */
class IconChangeSource {
    @JvmField
    val listeners = CopyOnWriteArrayList<Any>()

    /** The icons changed (another icon pack was applied): the listeners that are Runnables run. */
    fun iconsChanged() = listeners.forEach { (it as? Runnable)?.run() }

    companion object {
        /** The icons changed (icon pack, shape or size): the container's source tells its listeners. */
        @JvmStatic
        fun notifyIconsChanged() {
            GlobalContext.getOrNull()?.getOrNull<IconChangeSource>()?.iconsChanged()
        }
    }
}
