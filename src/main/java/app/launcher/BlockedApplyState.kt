package app.launcher

/** Why a theme of the list cannot be applied as it is. */
sealed interface BlockedApplyState

/** The device cannot show the theme. */
object NotSupportedBlock : BlockedApplyState

/** The theme needs a newer version of the app. */
object OutdatedBlock : BlockedApplyState

/** The theme is for paying users. */
object PremiumBlock : BlockedApplyState

/** The theme needs an app that is not installed. */
data class MissingAppBlock(@JvmField val app: App) : BlockedApplyState {
    /** The app a theme needs: its package and, when known, its name. */
    data class App(@JvmField val packageName: String, @JvmField val name: String?)
}
