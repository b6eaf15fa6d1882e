/*
 * Two suspendable steps act on a MembershipScreen: one derives the discover-features visibility
 * and a formatted member-since date from the earliest purchase time, the other starts the purchase
 * flow on the screen's activity.
 */
package app.launcher

import dralalio.launcher.purchase.ui.PurchaseProActivity
import java.text.DateFormat

private class ExpiryDateUpdater(val viewModel: MembershipScreen) : SuspendableProlog {

    override suspend fun invoke() {
        // With no purchase time, features stay visible; they are hidden only when a time exists
        // and isExpired reports true for the one-day argument.
        val earliestExpiryDate = viewModel.findEarliestPurchaseTime()
        // 86400000 ms is one day
        viewModel.discoverFeaturesVisible = !(earliestExpiryDate != null && earliestExpiryDate.isExpired(86400000L))
        // With no purchase time, memberSinceText is left untouched rather than cleared.
        earliestExpiryDate?.let { timestamp ->
            val dateAdded: String? = try {
                DateFormat.getDateInstance().format(timestamp)
            } catch (e: IllegalArgumentException) {
                // A formatting failure is logged and the text is set to null instead of
                // propagating the exception.
                ErrorLogger.logError(e, "Cannot format $timestamp")
                null
            }

            viewModel.memberSinceText = dateAdded
        }
    }

}

private class PurchaseFlowStarter(val viewModel: MembershipScreen) : SuspendableProlog {

    override suspend fun invoke() {
        val purchaseManager = viewModel.purchaseManager
        val activity: PurchaseProActivity = viewModel.activity
        purchaseManager.launchPurchaseFlow(activity)
    }

}
