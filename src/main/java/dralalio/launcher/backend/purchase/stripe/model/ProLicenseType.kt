package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The paid version's licences: bought once, or paid every year. */
@Serializable
enum class ProLicenseType {
    @SerialName("lifetime")
    LIFETIME,

    @SerialName("yearly")
    YEARLY,
}
