package app.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * The user's Google Play purchases: what the store (BillingManager) reports owned; without a store,
 * none. Owning a purchase unlocks nothing from here.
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

    /** Reads the store's purchases again: product id, purchase token, time and order id of each. */
    suspend fun fetchPurchases(): List<MemberDescriptor> {
        val store = KoinJavaComponent.get<BillingManager>(BillingManager::class.java)
        store.refreshPurchases()
        return store.purchases.map { MemberDescriptor(it.products.firstOrNull() ?: "", it.purchaseToken, it.purchaseTime, it.orderId ?: "", null, 0) }
    }

    /** Opens the store's subscription page. */
    override fun manageSubscription() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
