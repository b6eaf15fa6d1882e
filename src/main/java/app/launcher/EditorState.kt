package app.launcher

/** The part of the theme editor's state, as the container hands it to the editor; the editor injects it and reads nothing of it yet. */
class EditorState
