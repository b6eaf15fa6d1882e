package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/**
 * Query of the external-purchases pricing request (ActionDispatcher3 body 22 writes its properties
 * as query parameters). The callers set none, so the server is asked for the whole overview.
 */
@Serializable
class PricingOverviewRequest
