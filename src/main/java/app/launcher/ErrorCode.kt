package app.launcher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Why the vendor's server refused a request for the user's data (a takeout request). The server's
 * codes are nowhere in the tree: these two are chosen (no data processed from this device, the
 * "nothing processed" answer the settings show; anything else).
 */
@Serializable
@SerialName("dralalio.launcher.backend.takeout.model.TakeoutRequestError")
enum class ErrorCode {
    NOTHING_PROCESSED,
    UNKNOWN,
}
