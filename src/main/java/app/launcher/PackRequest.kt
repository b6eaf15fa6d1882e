package app.launcher

/** A request to use the installed icon pack of this package. */
data class PackRequest(val packName: String) : BaseRequest()
