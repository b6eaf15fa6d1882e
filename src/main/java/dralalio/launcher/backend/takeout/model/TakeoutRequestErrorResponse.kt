package dralalio.launcher.backend.takeout.model

import app.launcher.ErrorCode
import kotlinx.serialization.Serializable

/** The vendor server's answer when it refuses a request for the user's data: why (field name chosen). */
@Serializable
class TakeoutRequestErrorResponse(val error: ErrorCode)
