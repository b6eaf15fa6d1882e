package dralalio.launcher.backend.account.play.model

import kotlinx.serialization.Serializable

/** Body of the sign-in by Google Play purchase; no caller sets its fields (the account server refuses sign-ins). */
@Serializable
class PlayPurchaseSignInRequest
