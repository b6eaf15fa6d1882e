package app.launcher

/** Writes one purchase of the support mail's list of other purchases. */
object PurchaseFormatter {
    @JvmField
    val formatPurchase: (MemberDescriptor) -> CharSequence = { it.describe() }
}
