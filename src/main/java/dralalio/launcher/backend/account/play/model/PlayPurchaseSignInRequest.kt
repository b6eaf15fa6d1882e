package dralalio.launcher.backend.account.play.model

import kotlinx.serialization.Serializable

/** Body of the sign-in by a Google Play purchase (`account/play`): the store's purchase token and its product (field names CHOSEN). */
@Serializable
class PlayPurchaseSignInRequest(val purchaseToken: String, val productId: String)
