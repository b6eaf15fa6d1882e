package app.launcher

import android.app.Activity
import android.view.View
import dralalio.launcher.util.exception.VeException
import kotlin.coroutines.Continuation

/** Shows an item's popup menu, with the state the menu needs to offer its entries. */
class ItemMenuController(
    @JvmField val activity: Activity,
    @JvmField val menuPresenter: MenuPresenter,
    @JvmField val linkManager: Any,
    @JvmField val itemStore: Any?,
    @JvmField val errorListener: Any?,
) {
    /** The item the menu is for. */
    @JvmField var menuTarget: Any? = null

    /** The last error the menu reported, shown in its header. */
    @JvmField var lastError: VeException? = null

    /** Shows the menu at anchor; returns its result or COROUTINE_SUSPENDED. */
    fun interface MenuPresenter {
        fun show(
            activity: Activity, anchor: View, target: Any?, error: VeException?, link: Any?, extra: Any?,
            store: Any?, errorListener: Any?, continuation: Continuation<Any?>,
        ): Any?
    }
}
