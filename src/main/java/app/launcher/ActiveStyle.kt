package app.launcher

/**
 * The at-a-glance style now shown: the chosen style ([info], whose label is stored) and the view
 * state built from it ([style]).
 */
data class ActiveStyle(
    @JvmField val info: AtAGlanceTextStyle,
    @JvmField val style: BindingContext,
)

/** A style's view state once it has loaded, as the style manager hands it to [ActiveStyle]. */
typealias LoadedStyle = BindingContext
