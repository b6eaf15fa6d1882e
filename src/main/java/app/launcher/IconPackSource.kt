package app.launcher

import kotlinx.coroutines.flow.Flow

/** Where a theme's icons come from: the system icons or an icon pack (the pack that IconPackManager applies). */
interface IconPackSource : IconPack {
    /** The pack this source reads its icons from. */
    fun pack(): Pack

    /** An icon pack as a list of icons, in the groups its icon list declares. */
    interface Pack {
        fun iconGroups(): Flow<IconCategory>
    }
}
