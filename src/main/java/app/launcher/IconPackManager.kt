package app.launcher

/** The icon pack the launcher draws its icons with, and switching to another. */
interface IconPackManager {
    /** The icon pack in use now. */
    fun snapshot(): IconPack

    /** Switches to pack; false when it cannot be used. */
    suspend fun apply(pack: IconPack): Boolean

    /** The package of the installed pack in use; null for the system's icons or the app's own. */
    fun getCurrentIconPackPackage(): String?

    /** The display name of the pack in use. */
    fun getIconPackName(): String
}
