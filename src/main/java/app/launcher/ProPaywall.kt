package app.launcher

import android.content.Context
import android.content.Intent
import dralalio.launcher.purchase.ui.PurchaseProActivity

/**
 * The paywall as the at-a-glance styles show it: a premium style picked without pro opens the pro
 * purchase screen (billing still answers unpaid there).
 */
class ProPaywall(private val context: Context) : Paywall {
    override fun showPaywall() {
        context.startActivity(Intent(context, PurchaseProActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
