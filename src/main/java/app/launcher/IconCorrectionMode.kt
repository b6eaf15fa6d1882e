package app.launcher

/** How the icon assistant corrects icons: correct them automatically and restore the rest. */
enum class IconCorrectionMode {
    IA_AUTOCORRECT_AND_RESTORE,
}
