package dralalio.launcher.purchase.ui

/**
 * The pro purchase as the purchase screen starts it. No purchase can be made from this build
 * (billing answers "not paid"), so starting only marks the flow started.
 */
class PurchaseFlow {
    var started: Boolean = false
        private set

    fun start() {
        started = true
    }
}
