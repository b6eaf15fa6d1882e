package dralalio.launcher.purchase.ui

import androidx.activity.ComponentActivity

/**
 * The screen that sells pro. Purchases can't be made from this build (billing answers "not paid"),
 * so purchaseReady stays false until a purchase flow reports it is ready.
 */
class PurchaseProActivity : ComponentActivity() {
    @JvmField var purchaseReady = false
    val purchaseFlow = PurchaseFlow()
}
