package app.launcher

/** The bytes a loaded resource is parsed from. */
typealias ByteSourceLike = java.io.InputStream
