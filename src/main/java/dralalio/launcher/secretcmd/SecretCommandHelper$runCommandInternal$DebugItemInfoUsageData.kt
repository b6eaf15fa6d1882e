package dralalio.launcher.secretcmd

import kotlinx.serialization.Serializable

/** One item's usage, as the debug usage command shows it. */
@Serializable
data class `SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData`(
    val itemInfo: String,
    val usageCount: Int,
)
