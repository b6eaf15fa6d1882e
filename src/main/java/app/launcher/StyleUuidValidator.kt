/*
 * Checks an AtAGlanceStyle UUID in two steps: the container's styleParser must parse it, then the
 * dispatcher, run on the IO dispatcher, must confirm selecting it. Either failure comes back as
 * Result.failure, not a thrown exception; an unparseable UUID never reaches the dispatcher.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StyleUuidValidator(
    private val container: AtAGlanceStyleController,
    private val dispatcher: StyleDispatcher,
) : UuidValidator<AtAGlanceStyleUuid> {
    override suspend fun validateStyleUuid(styleUuid: AtAGlanceStyleUuid): Result<Unit> {
        val rawUuid = styleUuid.uuid
        if (container.styleParser.parse(rawUuid) == null) {
            return Result.failure(IllegalArgumentException("Unknown AtAGlanceStyle UUID: $rawUuid"))
        }

        val selected = withContext(Dispatchers.IO) {
            dispatcher.invokeWithEffect(PatternRule.Confirm(rawUuid))
        }
        return if (selected) {
            Result.success(Unit)
        } else {
            Result.failure(IllegalStateException("Failed to select AtAGlanceStyle: $rawUuid"))
        }
    }
}
