package app.launcher

/**
 * An at-a-glance style as it is stored and selected: its uuid, the id it is selected by and the
 * descriptor that names it in analytics.
 */
interface AtAGlanceStyle {
    fun getUuid(): String?

    /** The id the style is selected and stored by: its uuid. */
    fun id(): String = getUuid()!!

    fun descriptor(): Descriptor

    /**
     * Whether applying the style needs premium: a text style's enabled flag, which the controller
     * reads the same way (such a style falls back to the default unless a free theme offers it).
     */
    fun isPremium(): Boolean = this is AtAGlanceTextStyle && isEnabled()

    /** The kind of style, its variant and its options as text, e.g. size=large. */
    class Descriptor(
        @JvmField val style: String,
        @JvmField val variant: String?,
        @JvmField val options: Map<String, String> = emptyMap(),
    )
}
