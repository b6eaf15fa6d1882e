package dralalio.launcher.backend.account.model

import kotlinx.serialization.Serializable

/** The account server's answer to a sign-in: the session token the account's requests carry, and its e-mail. */
@Serializable
data class AuthenticationResponse(val token: String, val email: String? = null)
