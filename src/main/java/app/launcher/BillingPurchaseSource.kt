package app.launcher

/** A purchase source backed by the store's billing service, which can list the user's purchases. */
interface BillingPurchaseSource : PurchaseSource {
    /** The user's purchases; offset is the purchase time in milliseconds. */
    class OwnedPurchase(val sku: String, val offset: Long)

    /** The billing service's answer: the purchases, or null when they could not be loaded. */
    class Answer(private val purchases: List<OwnedPurchase>?) {
        fun valueOrNull(): List<OwnedPurchase>? = purchases
    }

    suspend fun fetchPurchases(): Answer
}
