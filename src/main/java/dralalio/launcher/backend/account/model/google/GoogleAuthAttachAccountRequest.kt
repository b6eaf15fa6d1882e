package dralalio.launcher.backend.account.model.google

import kotlinx.serialization.Serializable

/** Attaches a Google account, by its ID token, to the signed-in membership account. */
@Serializable
data class GoogleAuthAttachAccountRequest(val idToken: String)
