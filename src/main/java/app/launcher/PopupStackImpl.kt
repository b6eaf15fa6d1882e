package app.launcher

/** The popups open over a screen, the last one on top. */
class PopupStackImpl {
    interface Popup {
        fun isDismissing(): Boolean
    }

    val popups = ArrayList<Popup>()

    fun push(popup: Popup) {
        popups.add(popup)
    }

    fun remove(popup: Popup) {
        popups.remove(popup)
    }

    fun top(): Popup? = popups.lastOrNull()
}
