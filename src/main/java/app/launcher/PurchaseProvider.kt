package app.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * The user's Google Play purchases. No billing service is reached from here, so the user has
 * bought nothing.
 */
class PurchaseProvider(
    @JvmField val dao: AppDao,
    @JvmField val scope: CoroutineScope,
    @JvmField val prefs: SharedPreferences,
    @JvmField val context: Context,
    @JvmField val billing: BillingBridge,
    @JvmField val appInfo: AppInfoRepository,
    @JvmField val iconCache: IconCache,
    @JvmField val taskRunner: TaskRunner
) : PurchaseSource {

    suspend fun fetchPurchases(): List<MemberDescriptor> = emptyList()

    /** Opens the store's subscription page. */
    override fun manageSubscription() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
