package app.launcher

/**
 * The localized prices of the pro products by SKU: each entry's ratio to the reference price and
 * the country it was set for. Empty until prices are put in, so no fair-price item is shown.
 */
object PriceTable {
    class Entry(val ratio: Double, val country: String)

    @JvmField
    val prices: MutableMap<String, Entry> = HashMap()
}
