package app.launcher

/** A picked file's display name and size in bytes; flags as the caller gives them. */
data class FileInfo(@JvmField val flags: Int, @JvmField val size: Long, @JvmField val name: String?)
