package dralalio.launcher.backend.application.model

import kotlinx.serialization.Serializable

/**
 * The vendor server's error answer (BackendErrorParser decodes an error response's body into it):
 * the server's error code and its message, if any.
 */
@Serializable
class ErrorResponse(val error: String? = null, val message: String? = null)
