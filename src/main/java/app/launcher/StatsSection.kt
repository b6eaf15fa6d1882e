package app.launcher

import android.content.Context

/** A statistics section: started once, then asked for its cards. */
abstract class StatsSection(nodeConfig: NodeConfig, val type: StatsSectionType) {
    val context: Context = nodeConfig.context

    /** The section's settings, a SectionConfig named after its type. */
    val config: Any = SectionConfig(type.name)

    open fun onStart() {}

    abstract fun getMode(): SectionMode

    abstract suspend fun buildCards(): CardList
}
