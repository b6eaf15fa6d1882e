package app.launcher

/** How much a remote font is scaled for the launcher's text, its alphabet letters and its clock. */
data class FontScales(@JvmField val scale: Float, @JvmField val alphabetScale: Float, @JvmField val clockScale: Float)
