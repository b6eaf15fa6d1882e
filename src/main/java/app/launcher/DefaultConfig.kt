package app.launcher

/**
 * The built-in styles' (scanIconPacks) plain style, which has no options: the stellar Anycons
 * style, the one pictured style (PageSource.buildIcon's owl) that the scanner names no other way.
 */
fun DefaultConfig(): AnyconsStyleOption = StellarStyle
