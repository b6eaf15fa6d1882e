package app.launcher

/** The icon pack in use and its options. */
interface IconPackRepository {
    /** The current pack's id, such as "~dots~" for the generated dots. */
    fun currentIconPackId(): String?

    /** Applies the options to the current pack; null puts back its defaults. */
    suspend fun applyConfig(config: IconPackConfig?)
}
