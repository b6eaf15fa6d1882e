package app.launcher

/** The part of the styles chosen in the theme editor; the editor injects it and reads nothing of it yet. */
class StyleState
