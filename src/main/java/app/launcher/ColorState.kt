package app.launcher

/** The part of the colours chosen in the theme editor; the editor injects it and reads nothing of it yet. */
class ColorState
