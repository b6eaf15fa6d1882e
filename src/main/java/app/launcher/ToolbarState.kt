package app.launcher

/** The part of the theme editor's toolbar; the editor injects it and reads nothing of it yet. */
class ToolbarState
