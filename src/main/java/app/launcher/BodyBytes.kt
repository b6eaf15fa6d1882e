package app.launcher

/** The bytes of a response body. */
class BodyBytes(@JvmField val bytes: ByteArray)
