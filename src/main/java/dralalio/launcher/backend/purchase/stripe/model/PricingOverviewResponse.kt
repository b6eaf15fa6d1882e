package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** Answer of the external-purchases pricing request (offers by licence); no caller reads its fields. */
@Serializable
class PricingOverviewResponse
