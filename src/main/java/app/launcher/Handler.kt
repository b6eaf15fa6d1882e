package app.launcher

/** Handles an icon pack request; false when the request could not be met. */
interface Handler {
    suspend fun handleRequest(request: Request): Boolean
}
