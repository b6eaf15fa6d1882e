package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** An offer of the pricing overview for one licence; no caller reads its fields. */
@Serializable
class PurchaseOffer
