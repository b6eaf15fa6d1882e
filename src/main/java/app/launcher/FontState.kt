package app.launcher

/** The part of the font chosen in the theme editor; the editor injects it and reads nothing of it yet. */
class FontState
