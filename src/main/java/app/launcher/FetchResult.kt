package app.launcher

/** A fetched body with its content type, if known. */
class FetchResult(
    @JvmField val body: BodyBytes,
    @JvmField val contentType: String?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
)
