package app.launcher

/** A list entry that holds the place of content that is not there yet. */
class PlaceholderItem(@JvmField val id: Long = 0L)
