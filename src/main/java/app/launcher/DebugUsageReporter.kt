/*
 * Performs one of two debug actions chosen by variant, returning Unit for variant 0 and the reset
 * call's result otherwise. Variant 0 gathers usage data off the main thread, serializes it, and
 * hands it to a dialog posted through the host's UI actions.
 */
package app.launcher

import dralalio.launcher.secretcmd.`SecretCommandHelper$runCommandInternal$DebugUsageData` as DebugUsageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext

internal class DebugUsageReporter(
    private val host: SecretCommandRunner,
    private val variant: Int,
) {
    suspend fun run(): Any? =
        when (variant) {
            0 -> {
                val data = withContext(Dispatchers.IO) {
                    host.collectDebugUsage()
                }
                val encoded = Json { prettyPrint = true }.encodeToString(DebugUsageData.serializer(), data)
                val supportMailComposer = GlobalContext.get().get<SupportMailComposer>()
                // Only the already-encoded string goes into the posted block, so the collection
                // and serialization work never runs there.
                host.uiActions().post {
                    SsmSupport.showDebugUsageDialog(it, encoded, supportMailComposer)
                }
                Unit
            }

            else -> {
                val dataStore = host.dataStoreLazy.value
                withContext(Dispatchers.IO) {
                    dataStore.reset()
                }
            }
        }
}
