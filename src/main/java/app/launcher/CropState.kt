package app.launcher

/** The part of the wallpaper crop of the theme editor; the editor injects it and reads nothing of it yet. */
class CropState
