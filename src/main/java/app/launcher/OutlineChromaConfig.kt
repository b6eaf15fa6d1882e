package app.launcher

/** The built-in styles' (scanIconPacks) name for the coloured outline Anycons style: its line thickness and colours. */
typealias OutlineChromaConfig = JellyfishIcon
