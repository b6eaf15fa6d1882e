package dralalio.launcher.backend.account.model.google

import kotlinx.serialization.Serializable

/** Signs in to the membership account with a Google ID token. */
@Serializable
data class GoogleAuthSigninRequest(val idToken: String)
