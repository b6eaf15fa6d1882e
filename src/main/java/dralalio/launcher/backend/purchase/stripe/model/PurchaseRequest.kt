package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** Body of the external purchase request; no caller sets its fields. */
@Serializable
class PurchaseRequest
