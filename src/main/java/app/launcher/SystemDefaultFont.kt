package app.launcher

/**
 * The font type 0: the system's default font. It is the theme's system font (a theme row stores it
 * as "fnt_system" and reads it back as SystemFontOption), so both names are one object.
 */
typealias SystemDefaultFont = SystemFontOption
