package app.launcher

/** Tells that a screen is locked; [onClose] runs when the notice is left. */
class LockedFeatureNotice {
    var shownScreen: Screen? = null

    fun show(screen: Screen, onClose: Runnable) {
        shownScreen = screen
        onClose.run()
    }
}
