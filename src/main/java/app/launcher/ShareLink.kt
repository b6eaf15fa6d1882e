package app.launcher

/** Reports a theme's settings under an event name, in the background. */
interface ShareLink {
    fun launchSync(packName: String, id: SizeKey)
}
