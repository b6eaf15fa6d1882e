package app.launcher

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The connection to the store's billing service. Purchases are only what the store reports; while
 * it is not connected (no store on the device) there are none.
 */
class BillingManager(context: Context) : PurchasesUpdatedListener {
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** The results of purchase flows, in the order the store reports them. */
    val purchaseResults: Lazy<Channel<BillingResult>> = lazy { Channel(Channel.UNLIMITED) }

    @Volatile
    var purchases: List<Purchase> = emptyList()
        private set

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        purchaseResults.value.trySend(result)
    }

    fun isBillingAvailable(): Boolean = billingClient.isReady

    fun reconnect() {
        if (billingClient.isReady) return
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {}

            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Reads the owned one-time products again; without a connection nothing is owned. */
    suspend fun refreshPurchases() {
        if (!billingClient.isReady) {
            purchases = emptyList()
            return
        }
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        purchases = suspendCancellableCoroutine { cont ->
            billingClient.queryPurchasesAsync(params) { result, list ->
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
            }
        }
    }
}
