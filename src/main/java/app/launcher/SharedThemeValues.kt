package app.launcher

/** A shared theme's accent colour as its hex string. */
typealias HexColor = RgbHexValue

/** A shared theme's top padding. */
typealias SharedTopPadding = TopPaddingValue

/** A shared theme's colour choice, as it is written in the shared file. */
data class SharedColorSpec(@JvmField val value: Int)
