package app.launcher

/** The built-in styles' (scanIconPacks) name for the sticker Anycons style and its colours. */
typealias StickerConfig = AxolotlOption
