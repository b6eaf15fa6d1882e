package dralalio.launcher.backend.purchase.play.model

import kotlinx.serialization.Serializable

/** Body of the check-sku request: the product id whose purchase the server is asked about. */
@Serializable
class CheckSkuRequest(val sku: String)
