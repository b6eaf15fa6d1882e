package dralalio.launcher.secretcmd

import kotlinx.serialization.Serializable

/** The usage data that the debug usage command collects, item by item. */
@Serializable
data class `SecretCommandHelper$runCommandInternal$DebugUsageData`(
    val items: List<`SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData`>,
)
