package app.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * The connection to the store's billing service. Purchases are only what the store reports; while
 * it is not connected (no store on the device) there are none.
 */
class BillingManager(private val context: Context) : PurchasesUpdatedListener, BillingPurchaseSource {
    /** The store's client; a test's fake store may stand in for Google Play here. */
    @Volatile
    var billingClient: BillingClient = BillingClient.newBuilder(context)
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

    /** Connects to the store unless connected, and waits for its answer: whether it is ready. */
    private suspend fun connect(): Boolean = billingClient.isReady || suspendCancellableCoroutine { cont ->
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) { if (cont.isActive) cont.resume(result.responseCode == BillingClient.BillingResponseCode.OK) }

            override fun onBillingServiceDisconnected() { if (cont.isActive) cont.resume(false) }
        })
    }

    /**
     * Reads the owned products again: the one-time ones, then the subscriptions (the store lists
     * each type apart); without a connection nothing is owned.
     */
    suspend fun refreshPurchases() {
        if (!connect()) {
            purchases = emptyList()
            return
        }
        purchases = listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS).flatMap { queryPurchases(it) }
    }

    private suspend fun queryPurchases(productType: String): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        return suspendCancellableCoroutine { cont ->
            billingClient.queryPurchasesAsync(params) { result, list ->
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
            }
        }
    }

    /** The store's details of the given products (one type); without a connection none are known. */
    suspend fun queryProductDetails(productIds: List<String>, productType: String): List<ProductDetails> {
        if (productIds.isEmpty() || !connect()) return emptyList()
        val params = QueryProductDetailsParams.newBuilder().setProductList(productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }).build()
        return suspendCancellableCoroutine { cont ->
            billingClient.queryProductDetailsAsync(params) { result, list ->
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
            }
        }
    }

    /**
     * Opens the store's purchase of a product over activity and waits for the store's answer
     * (BillingCoroutine body 6): OK refreshes the purchases; any other answer throws BrException.
     */
    suspend fun launchPurchaseFlow(activity: Activity, details: ProductDetails, offerToken: String?, oldPurchaseToken: String?): Any? =
        suspendCoroutineUninterceptedOrReturn { cont ->
            BillingCoroutine(oldPurchaseToken, this, activity, details, offerToken, null).invoke(null, cont)
        }

    override suspend fun fetchPurchases(): BillingPurchaseSource.Answer {
        refreshPurchases()
        return BillingPurchaseSource.Answer(purchases.map { BillingPurchaseSource.OwnedPurchase(it.products.firstOrNull() ?: "", it.purchaseTime) })
    }

    /** Opens the store's subscriptions page, where a running subscription is managed. */
    override fun manageSubscription() {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
