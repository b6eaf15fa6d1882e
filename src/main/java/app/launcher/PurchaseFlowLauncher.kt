package app.launcher

import dralalio.launcher.purchase.ui.PurchaseProActivity

/** Starts the store's purchase flow over an activity (the membership screen's purchase button). */
interface PurchaseFlowLauncher {
    fun launchPurchaseFlow(activity: PurchaseProActivity)
}

/** Whether this time (milliseconds since the epoch) lies more than duration in the past (ThemeColors.isExpired). */
fun Long.isExpired(duration: Long): Boolean = ThemeColors.isExpired(this, duration)
