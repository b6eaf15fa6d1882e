package app.launcher

/** A message in a dialog sheet: its text, its padding and height, its position and layout. */
data class MessageItem(
    @JvmField val text: CharSequence,
    @JvmField val padded: Boolean,
    @JvmField val fullHeight: Boolean,
    @JvmField val id: Int,
    @JvmField val layoutId: Int,
    @JvmField val kind: Int,
)
