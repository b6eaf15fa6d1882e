package app.launcher

/** A request to use no icon pack. */
object NoneRequest : BaseRequest()
