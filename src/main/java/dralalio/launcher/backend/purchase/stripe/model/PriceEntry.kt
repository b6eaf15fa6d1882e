package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** One price of the pricing overview; no caller reads its fields. */
@Serializable
class PriceEntry
