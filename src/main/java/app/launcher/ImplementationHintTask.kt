package app.launcher

import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Points the user at the setting that must be changed first (its title and summary), when a
 * feature can't be turned on as things stand.
 */
class ImplementationHintTask(
    private val screen: FeaturesScreen,
    private val titleRes: Int,
    private val summaryRes: Int,
    defaults: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = screen.context
        Toast.makeText(context, context.getString(titleRes) + ": " + context.getString(summaryRes), Toast.LENGTH_LONG).show()
    }
}
